package app.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads.core.AdLoadListener;

import app.ads.config.AdConfigHolder;
import app.ads.core.AdNetwork;
import app.tapsell.util.AdLog;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;
import ir.tapsell.plus.RemoteConfig;

/** The AdMob network: here its standard banner, and its consent entry. */
public class MediationAdapter extends AdNetwork {
    public MediationAdapter() {
        adNetworkEnum = AdNetworkEnum.AD_MOB;
    }

    /** Keeps the user's consent choice; without it the banner asks for non-personalized ads. */
    public static void setConsent(Context context, boolean consent) {
        AdConfigHolder.getInstance().userConsent = consent;
    }

    private static boolean available() {
        if (!RemoteConfig.isClassAvailable("com.google.android.gms.ads.AdView")) {
            AdLog.log(false, Log.ERROR, AdLog.buildLogTag("AdMobImp"), "admob imp error", null);
            return false;
        }
        return true;
    }

    @Override
    public boolean canRequestAd(Activity activity, AdRequestParameters parameters, AdLoadListener listener) {
        return available();
    }

    @Override
    public boolean canShowAd(Activity activity, ShowParameter showParameter) {
        return available();
    }

    /** No AdMob interstitial adapter here: the request fails with "adapter is null". */
    @Override
    public void registerInterstitial(String zoneLocalId) {
    }

    @Override
    public void registerRewardedVideo(String zoneLocalId) {
    }

    @Override
    public void registerStandardBanner(String zoneLocalId) {
        networkListener.put(zoneLocalId, new AdMobStandardBanner());
    }
}
