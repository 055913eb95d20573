/*
 * Parses a purchase's JSON into fields and keeps the raw JSON and signature; malformed JSON
 * throws. Missing keys become empty strings. Token prefers "token", then "purchaseToken": JSON
 * with only purchaseToken "t1" gives token "t1".
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the market reports it (its JSON and signature).
 */
public class Purchase {
    public String itemType;
    public String originalJson;
    public String signature;
    public String orderId;
    public String sku;
    public String developerPayload;
    public String token;

    public Purchase(String itemType, String json, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = json;
        this.signature = signature;
        JSONObject o = new JSONObject(json);
        orderId = o.optString("orderId");
        sku = o.optString("productId");
        developerPayload = o.optString("developerPayload");
        token = o.optString("token", o.optString("purchaseToken"));
    }
}
