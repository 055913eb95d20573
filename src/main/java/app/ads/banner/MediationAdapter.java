package app.ads.banner;

import android.content.Context;

import app.ads.config.AdConfigHolder;

/** AdMob's consent entry: the flag AdMobStandardBanner reads for its requests. */
public class MediationAdapter {
    public static void setConsent(Context context, boolean consent) {
        AdConfigHolder.getInstance().userConsent = consent;
    }
}
