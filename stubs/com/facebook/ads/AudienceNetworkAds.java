// Stand-in for the Audience Network SDK (not to be had here): initialisation calls its listener back
// on the main thread. Tests list placement ids in failLoad / failShow to make those loads or shows fail,
// and in closeEarly to make the next rewarded video close before its end, without the reward.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class AudienceNetworkAds {
    public static final Set<String> failLoad = new HashSet<>();
    public static final Set<String> failShow = new HashSet<>();
    public static final Set<String> closeEarly = new HashSet<>();

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            if (listener != null) {
                post(() -> listener.onInitialized(new InitResult()));
            }
        }
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
