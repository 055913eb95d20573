// Stand-in for the Vungle SDK (not to be had here): init, load and play call back on the main thread.
// Tests list placement ids in failLoad / failPlay to make a load or a play fail, in closeEarly to
// make the next play close before its end (not completed), and set failInit to make init throw.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class Vungle {
    public static final Set<String> failLoad = new HashSet<>();
    public static final Set<String> failPlay = new HashSet<>();
    public static final Set<String> closeEarly = new HashSet<>();
    public static boolean failInit;
    private static final Set<String> loaded = new HashSet<>();
    private static boolean initialized;
    public static Consent consent;

    public enum Consent {
        OPTED_IN, OPTED_OUT
    }

    public static void init(String appId, Context context, InitCallback callback) {
        if (failInit) {
            throw new IllegalStateException("Vungle init failed");
        }
        initialized = true;
        post(callback::onSuccess);
    }

    public static void updateConsentStatus(Consent consent, String consentMessageVersion) {
        Vungle.consent = consent;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        post(() -> {
            if (failLoad.contains(placementId)) {
                callback.onError(placementId, new IllegalStateException("No fill"));
            } else {
                loaded.add(placementId);
                callback.onAdLoad(placementId);
            }
        });
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    public static void playAd(String placementId, AdConfig adConfig, PlayAdCallback callback) {
        loaded.remove(placementId);
        post(() -> {
            if (failPlay.contains(placementId)) {
                callback.onError(placementId, new IllegalStateException("Play failed"));
                return;
            }
            callback.onAdStart(placementId);
            callback.onAdEnd(placementId, !closeEarly.remove(placementId), false);
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
