/*
 * Consumes a batch of purchases one by one through the helper's service and records a response
 * code for each, in list order. It then clears the helper's async flag and posts all results to
 * the handler. For each purchase, the posted runnable calls the primary listener and then the
 * second one.
 */
package billing;

import android.os.Handler;
import android.os.RemoteException;

import java.util.List;

/**
 * Consumes each purchase through the service and posts each result to the listeners.
 */
public class ConsumeTask implements Runnable {
    private final BillingHelper helper;
    private final List<Purchase> purchases;
    private final BillingHelper.ConsumeListener listener;
    private final Handler handler;
    private final BillingHelper.ConsumeListener otherListener;

    public ConsumeTask(BillingHelper helper, List<Purchase> purchases, BillingHelper.ConsumeListener listener, Handler handler, BillingHelper.ConsumeListener otherListener) {
        this.helper = helper;
        this.purchases = purchases;
        this.listener = listener;
        this.handler = handler;
        this.otherListener = otherListener;
    }

    @Override
    public void run() {
        final int[] results = new int[purchases.size()];
        for (int i = 0; i < results.length; i++) {
            String token = purchases.get(i).token;
            try {
                // A null or empty token is not sent to the service and is recorded as -1007; a
                // thrown RemoteException records -1001.
                results[i] = token == null || token.isEmpty() ? -1007
                        : helper.service.consumePurchase(3, helper.context.getPackageName(), token);
            } catch (RemoteException e) {
                results[i] = -1001;
            }
            if (results[i] != 0) {
                helper.logError("Error consuming sku " + purchases.get(i).sku + ": " + BillingHelper.getResponseDesc(results[i]));
            }
        }
        // The flag is cleared before the disposed check, so it is reset even when no results are
        // delivered.
        helper.flagEndAsync();
        if (helper.disposed) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Callbacks follow list order; an empty list posts a runnable that calls nothing.
                for (int i = 0; i < results.length; i++) {
                    if (listener != null) {
                        listener.onConsumeFinished(purchases.get(i), results[i]);
                    }
                    if (otherListener != null) {
                        otherListener.onConsumeFinished(purchases.get(i), results[i]);
                    }
                }
            }
        });
    }
}
