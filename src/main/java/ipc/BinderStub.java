/*
 * Serves as a Binder that is its own IInterface under the given descriptor. It routes system
 * transaction codes to Binder, and sends user codes through a descriptor check to
 * handleTransaction, which subclasses override.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface{

    public BinderStub(String descriptor){
        // Registers this object for the descriptor, so a local queryLocalInterface with it returns
        // this object.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder(){
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException{
        boolean handled = false;
        // system transaction codes go to Binder, user codes must carry this interface's token
        if(code > IBinder.LAST_CALL_TRANSACTION) handled = super.onTransact(code, data, reply, flags);
        else data.enforceInterface(getInterfaceDescriptor());
        // A code already handled by Binder is not passed on.
        if(handled) return true;
        return handleTransaction(code, data, reply, flags);
    }

    /**
     * Default handler that claims no transaction. Subclasses return true for the codes they serve.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags){
        return false;
    }
}
