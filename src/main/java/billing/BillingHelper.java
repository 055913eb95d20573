/*
 * Holds the client-side in-app billing state over a BillingService binder and starts purchases.
 * service and setupDone are public and set from outside. launchPurchaseFlow checks disposal and
 * setup, then claims the single async slot through flagStartAsync. On success it stores the
 * request code, listener and item type for the later activity result and leaves the slot held. On
 * a failure it frees the slot and reports the code to the listener with a null purchase.
 */
package billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;

/**
 * Talks to the market's in-app billing service: setup state, one async operation at a time, and
 * the purchase flow. StoreActivity drives setup, result handling and disposal itself.
 */
public class BillingHelper {
    private static final String TAG = "BillingHelper";

    public Context context;
    public String publicKey;
    public boolean setupDone;
    public boolean disposed;
    public ServiceConnection serviceConnection;
    public BillingService service;
    public int requestCode;
    public String itemType;
    public PurchaseListener purchaseListener;
    /**
     * Guarded together with asyncOperation by the synchronized flag methods, so only one operation
     * holds the slot at a time.
     */
    boolean asyncInProgress;
    String asyncOperation = "";

    public interface SetupListener {
        void onSetupFinished(int response);
    }

    public interface PurchaseListener {
        void onPurchaseFinished(int response, Purchase purchase);
    }

    public interface InventoryListener {
        void onInventoryLoaded(int response, List<Purchase> owned);
    }

    public interface ConsumeListener {
        void onConsumeFinished(Purchase purchase, int response);
    }

    public BillingHelper(Context context, String publicKey) {
        this.context = context;
        this.publicKey = publicKey;
    }

    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /**
     * Throws and names both operations if the slot is taken. Each successful call must later be
     * paired with flagEndAsync, or every later start fails.
     */
    public synchronized void flagStartAsync(String operation) {
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation + ") because another async operation(" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
    }

    public synchronized void flagEndAsync() {
        asyncOperation = "";
        asyncInProgress = false;
    }

    public void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public void logError(String msg) {
        Log.e(TAG, "In-app billing error: " + msg);
    }

    public static String getResponseDesc(int code) {
        String[] iab = ("OK/User Canceled/Unknown/Billing Unavailable/Item unavailable/"
                + "Developer Error/Error/Item Already Owned/Item not owned").split("/");
        String[] helper = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/"
                + "-1009:Subscriptions not available/-1010:Invalid consumption attempt/-1011:Service disconnected").split("/");
        // Codes at or below -1000 index the helper table by their distance from -1000. For
        // example, -1005 gives index 5, "-1005:User cancelled", and -1012 is past the twelve
        // entries, so it gives "-1012:Unknown IAB Helper Error". Codes 0 to 8 map to service
        // names, so 1 gives "User Canceled", while 9 or -5 give "9:Unknown" or "-5:Unknown".
        if (code <= -1000) {
            int index = -1000 - code;
            return index < helper.length ? helper[index] : code + ":Unknown IAB Helper Error";
        }
        return code >= 0 && code < iab.length ? iab[code] : code + ":Unknown";
    }

    /**
     * The code may arrive as an Integer or a Long, and a Long is narrowed to int. A null bundle or
     * a missing key counts as 0 (OK), and any other type gives -1002, the bad-response code.
     */
    static int responseCode(Bundle b) {
        Object o = b == null ? null : b.get("RESPONSE_CODE");
        if (o instanceof Integer) {
            return (Integer) o;
        }
        if (o instanceof Long) {
            return (int) ((Long) o).longValue();
        }
        return o == null ? 0 : -1002;
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseListener listener) {
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        flagStartAsync("launchPurchaseFlow");
        int response;
        try {
            // API version 3, type "inapp" and an empty developer payload are fixed, and the sku
            // passes through unchanged.
            Bundle buyIntentBundle = service.getBuyIntent(3, context.getPackageName(), sku, "inapp", "");
            response = responseCode(buyIntentBundle);
            if (response == 0) {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                // Stored before the intent starts so the activity result, handled elsewhere, can
                // find the request code and listener. The async slot stays held on this path.
                this.requestCode = requestCode;
                purchaseListener = listener;
                itemType = "inapp";
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
            logError("Unable to buy item, Error response: " + getResponseDesc(response));
        } catch (IntentSender.SendIntentException e) {
            logError("SendIntentException while launching purchase flow for sku " + sku);
            response = -1004;
        } catch (RemoteException e) {
            logError("RemoteException while launching purchase flow for sku " + sku);
            response = -1001;
        }
        // Reached on a non-zero response or a caught exception. The slot is freed before the
        // callback, so the listener may start a new operation.
        flagEndAsync();
        if (listener != null) {
            listener.onPurchaseFinished(response, null);
        }
    }
}
