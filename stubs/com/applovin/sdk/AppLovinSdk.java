// Stand-in for the AppLovin SDK (not to be had here): loads call back on the main thread. Tests
// list zone ids in failLoad to make a load fail (code 204), and in closeEarly to make the next
// rewarded show close before its end, without the reward.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class AppLovinSdk {
    public static final Set<String> failLoad = new HashSet<>();
    public static final Set<String> closeEarly = new HashSet<>();
    private static final AppLovinSdk instance = new AppLovinSdk();
    private final AppLovinAdService adService = new AppLovinAdService();

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Calls the listener back with an ad for the zone, or with 204 (no fill) for a failing zone. */
    public static void load(String zoneId, AppLovinAdLoadListener listener) {
        post(() -> {
            if (failLoad.contains(zoneId)) {
                listener.failedToReceiveAd(204);
            } else {
                listener.adReceived(new AppLovinAd(zoneId));
            }
        });
    }
}
