/*
 * Completes billing setup once the service binds. It stores the service stub on the helper, asks
 * whether in-app billing is supported, marks setup done on response 0, and passes the response
 * code to the optional listener. A disconnect clears the helper's service reference.
 */
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Binds the helper to the market's billing service and reports the setup result.
 */
public class BillingServiceConnection implements ServiceConnection {
    private final BillingHelper helper;
    private final BillingHelper.SetupListener listener;

    public BillingServiceConnection(BillingHelper helper, BillingHelper.SetupListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A helper disposed before binding finished gets no service, and its listener is not
        // called.
        if (helper.disposed) {
            return;
        }
        helper.service = BillingService.Stub.asInterface(binder);
        int response;
        try {
            response = helper.service.isBillingSupported(3, helper.context.getPackageName(), "inapp");
        } catch (RemoteException e) {
            response = -1001;
        }
        if (response == 0) {
            helper.setupDone = true;
        } else {
            helper.logError("Billing not supported: " + BillingHelper.getResponseDesc(response));
        }
        if (listener != null) {
            listener.onSetupFinished(response);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // setupDone is left unchanged, so code reading service after this sees null.
        helper.service = null;
    }
}
