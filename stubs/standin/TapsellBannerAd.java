// Stand-in for the Tapsell SDK's standard banner (not to be had here): load calls back on the main
// thread with a plain View for the zone's banner. Tests list zone ids in failLoad to make a load fail.
package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TapsellBannerAd {
    public static final Set<String> failLoad = new HashSet<>();

    public interface Listener {
        void onLoaded(View bannerView);

        void onError(String message);
    }

    public static void load(Context context, String zoneId, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoad.contains(zoneId)) {
                listener.onError("No Ad Available");
            } else {
                listener.onLoaded(new View(context));
            }
        });
    }
}
