// Stand-in for Google Play services' advertising-id provider, a host app that is not here: when
// its absence stops the real lookup, this gives an id, one random UUID kept per install, with ad
// tracking not limited.
package standin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PlayServicesAdId {
    public static String advertisingId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("play_services_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("ad_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("ad_id", id).apply();
        }
        return id;
    }
}
