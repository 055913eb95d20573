package ir.tapsell.plus;

import android.app.Activity;

import app.ads.config.AdConfigHolder;

/** The facade the game calls: initialize, then request and show a rewarded video. */
public class TapsellPlus {

    public static void initialize(Activity activity, String appKey, TapsellPlusInitListener listener) {
        AdConfigHolder config = AdConfigHolder.getInstance();
        config.initialize(activity);
        config.appId = appKey;
    }
}
