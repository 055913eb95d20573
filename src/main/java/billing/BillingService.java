/*
 * Defines a five-call in-app billing interface and the Binder code for both ends of the
 * connection. Proxy is returned by Stub.asInterface for a binder from another process. It writes
 * the interface token and arguments into a Parcel, sends transaction FIRST_CALL_TRANSACTION plus
 * the call's index, and reads the reply. Stub, on the serving side, reads the arguments back and
 * dispatches on the same index. Both ends share readBundle and writeBundle, so argument order and
 * indices must change on both sides together.
 */
package billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BinderConstants;
import ipc.BinderStub;

/**
 * The market's in-app billing service (version 3 calls) as the store talks to it: Stub is the
 * serving side, Proxy the calling side across processes.
 */
public interface BillingService extends IInterface {
    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub extends BinderStub implements BillingService {
        public Stub() {
            super(DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the local object when the binder's own process
         * already implements the interface. In every other case it returns a Proxy that marshals
         * each call.
         */
        public static BillingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof BillingService) {
                return (BillingService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
            try {
                switch (code) {
                    case IBinder.FIRST_CALL_TRANSACTION: {
                        int result = isBillingSupported(data.readInt(), data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    case IBinder.FIRST_CALL_TRANSACTION + 1: {
                        Bundle result = getSkuDetails(data.readInt(), data.readString(), data.readString(), readBundle(data));
                        reply.writeNoException();
                        writeBundle(reply, result);
                        return true;
                    }
                    case IBinder.FIRST_CALL_TRANSACTION + 2: {
                        // The third string here is the sku and the fourth the item type, matching
                        // Proxy.getBuyIntent.
                        Bundle result = getBuyIntent(data.readInt(), data.readString(), data.readString(), data.readString(), data.readString());
                        reply.writeNoException();
                        writeBundle(reply, result);
                        return true;
                    }
                    case IBinder.FIRST_CALL_TRANSACTION + 3: {
                        Bundle result = getPurchases(data.readInt(), data.readString(), data.readString(), data.readString());
                        reply.writeNoException();
                        writeBundle(reply, result);
                        return true;
                    }
                    case IBinder.FIRST_CALL_TRANSACTION + 4: {
                        int result = consumePurchase(data.readInt(), data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(result);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (RemoteException e) {
                return false;
            }
        }

        /**
         * Reads the presence flag first: a 0 gives null and consumes nothing more, while a 1 means
         * a Bundle follows.
         */
        static Bundle readBundle(Parcel p) {
            return p.readInt() != 0 ? Bundle.CREATOR.createFromParcel(p) : null;
        }

        /**
         * A null Bundle is written as a lone 0, and a present one as 1 followed by its contents,
         * which readBundle expects.
         */
        static void writeBundle(Parcel p, Bundle b) {
            if (b == null) {
                p.writeInt(0);
            } else {
                p.writeInt(1);
                b.writeToParcel(p, 0);
            }
        }
    }

    class Proxy implements BillingService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        /**
         * The shared prefix of every call is the token, API version, package name and one string.
         * That string is the item type for most calls, the sku for getBuyIntent and the purchase
         * token for consumePurchase.
         */
        private static Parcel start(int apiVersion, String packageName, String type) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(apiVersion);
            data.writeString(packageName);
            data.writeString(type);
            return data;
        }

        /**
         * The request parcel is always recycled. On success the caller gets the reply and must
         * recycle it; on failure the reply is recycled before rethrowing. readException rethrows
         * an exception the service wrote into the reply.
         */
        private Parcel call(int index, Parcel data) throws RemoteException {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(IBinder.FIRST_CALL_TRANSACTION + index, data, reply, BinderConstants.DEFAULT_FLAG);
                reply.readException();
                return reply;
            } catch (RemoteException | RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
        }

        /**
         * Reads the single int result, and the finally recycles the reply even if reading throws.
         */
        private int callInt(int index, Parcel data) throws RemoteException {
            Parcel reply = call(index, data);
            try {
                return reply.readInt();
            } finally {
                reply.recycle();
            }
        }

        /**
         * Reads the flagged Bundle result, and the finally recycles the reply even if reading
         * throws.
         */
        private Bundle callBundle(int index, Parcel data) throws RemoteException {
            Parcel reply = call(index, data);
            try {
                return Stub.readBundle(reply);
            } finally {
                reply.recycle();
            }
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException {
            return callInt(0, start(apiVersion, packageName, type));
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException {
            Parcel data = start(apiVersion, packageName, type);
            Stub.writeBundle(data, skusBundle);
            return callBundle(1, data);
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException {
            // The sku goes in start's third slot, so the order on the wire is version, package,
            // sku, type, payload, matching what the Stub reads.
            Parcel data = start(apiVersion, packageName, sku);
            data.writeString(type);
            data.writeString(developerPayload);
            return callBundle(2, data);
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException {
            Parcel data = start(apiVersion, packageName, type);
            data.writeString(continuationToken);
            return callBundle(3, data);
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
            // The purchase token goes in start's string slot, so consumePurchase sends only
            // version, package and token.
            return callInt(4, start(apiVersion, packageName, purchaseToken));
        }
    }
}
