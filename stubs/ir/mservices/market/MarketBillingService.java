package ir.mservices.market;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import billing.BillingService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the market app's in-app billing service (the market is a host that is not here).
 * It answers unpaid: the buy screen comes back cancelled and nothing is owned. Only a test's own
 * call to pay() makes the next buy come back bought, with data that carries no valid signature.
 */
public class MarketBillingService extends BillingService.Stub {
    public static final String PACKAGE = "ir.mservices.market";
    public static final String BIND_ACTION = "ir.mservices.market.InAppBillingService.BIND";

    private final Context context;
    private final Map<String, String> owned = Collections.synchronizedMap(new LinkedHashMap<>());
    private String paidSku;
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public MarketBillingService(Context context) {
        this.context = context;
    }

    /** Test's own call: the next buy of sku is bought (and owned until consumed). */
    public void pay(String sku) {
        paidSku = sku;
    }

    /** The result code the buy screen finishes with. */
    public int buyResultCode() {
        return paidSku == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
    }

    /** The data the buy screen finishes with. */
    public Intent buyResultData() {
        Intent data = new Intent();
        if (paidSku == null) {
            return data.putExtra("RESPONSE_CODE", 1);
        }
        String token = "token-" + owned.size();
        String json = "{\"productId\":\"" + paidSku + "\",\"purchaseToken\":\"" + token + "\"}";
        owned.put(token, json);
        paidSku = null;
        return data.putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", json)
                .putExtra("INAPP_DATA_SIGNATURE", "unsigned");
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        calls.add("isBillingSupported");
        return apiVersion == 3 && "inapp".equals(type) ? 0 : 3;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        calls.add("getSkuDetails");
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        b.putStringArrayList("DETAILS_LIST", new ArrayList<>());
        return b;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        calls.add("getBuyIntent " + sku);
        Intent buy = new Intent(PACKAGE + ".BUY").setPackage(PACKAGE).putExtra("sku", sku);
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        b.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, buy, PendingIntent.FLAG_IMMUTABLE));
        return b;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        calls.add("getPurchases");
        ArrayList<String> data = new ArrayList<>(owned.values());
        ArrayList<String> signatures = new ArrayList<>(Collections.nCopies(data.size(), "unsigned"));
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return b;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        calls.add("consumePurchase " + purchaseToken);
        return owned.remove(purchaseToken) != null ? 0 : 8;
    }
}
