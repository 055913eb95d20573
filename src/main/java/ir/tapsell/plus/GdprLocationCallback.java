/*
 * Handles the GDPR-location HTTP reply by reading the "location" string from its JSON and saving
 * it in the ad preferences under PREF_GDPR_LOCATION.
 */
package ir.tapsell.plus;

import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The GDPR-location answer: stores its location code for TapsellUtils.getGdprLocation. */
public class GdprLocationCallback implements Callback {
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the response. A failed status, an absent body or a network
        // failure leaves the stored location unchanged.
        try (Response r = response) {
            if (r.isSuccessful() && r.body() != null) {
                String location = JsonParser.parseString(r.body().string()).getAsJsonObject().get("location").getAsString();
                AdPreferences.getInstance().getPreferences().edit().putString("PREF_GDPR_LOCATION", location).apply();
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }
}
