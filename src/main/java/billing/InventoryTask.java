/*
 * Collects the owned in-app purchases page by page, following the continuation token the service
 * returns. Each entry is kept only when l_2.x accepts it with the helper's public key. It can also
 * query item details for the owned skus plus any extra ones. After the helper's async flag is
 * cleared, the last response code and the owned list are posted to the listener through the
 * handler.
 */
package billing;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import androidx.emoji2.text.l_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Reads the owned in-app items from the service (only those whose signature verifies), checks
 * the item details when asked, and posts the result to the listener.
 */
public class InventoryTask implements Runnable {
    private final BillingHelper helper;
    private final boolean querySkuDetails;
    private final List<String> moreSkus;
    private final BillingHelper.InventoryListener listener;
    private final Handler handler;

    public InventoryTask(BillingHelper helper, boolean querySkuDetails, List<String> moreSkus, BillingHelper.InventoryListener listener, Handler handler) {
        this.helper = helper;
        this.querySkuDetails = querySkuDetails;
        this.moreSkus = moreSkus;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        List<Purchase> owned = new ArrayList<>();
        int response;
        try {
            String token = null;
            // The first call passes a null token; the loop ends on a non-zero response or when the
            // returned token is null or empty.
            do {
                Bundle b = helper.service.getPurchases(3, helper.context.getPackageName(), "inapp", token);
                response = BillingHelper.responseCode(b);
                if (response != 0) {
                    break;
                }
                ArrayList<String> data = b.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = b.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                // Data and signature lists are paired by index; a page with no data list adds
                // nothing.
                for (int i = 0; data != null && i < data.size(); i++) {
                    if (l_2.x(helper.publicKey, data.get(i), signatures.get(i))) {
                        owned.add(new Purchase("inapp", data.get(i), signatures.get(i)));
                    } else {
                        helper.logError("Purchase signature verification FAILED. Not adding item.");
                    }
                }
                token = b.getString("INAPP_CONTINUATION_TOKEN");
            } while (token != null && !token.isEmpty());
            ArrayList<String> skus = new ArrayList<>();
            for (Purchase p : owned) {
                skus.add(p.sku);
            }
            if (moreSkus != null) {
                skus.addAll(moreSkus);
            }
            // The detail query runs only when paging ended with 0, and its response code replaces
            // response.
            if (response == 0 && querySkuDetails && !skus.isEmpty()) {
                Bundle query = new Bundle();
                query.putStringArrayList("ITEM_ID_LIST", skus);
                response = BillingHelper.responseCode(helper.service.getSkuDetails(3, helper.context.getPackageName(), "inapp", query));
            }
        } catch (RemoteException e) {
            response = -1001;
        } catch (JSONException e) {
            response = -1002;
        }
        helper.flagEndAsync();
        final int result = response;
        // The owned list is posted even when response is non-zero, so a listener may get a partial
        // list.
        if (!helper.disposed && listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInventoryLoaded(result, owned);
                }
            });
        }
    }
}
