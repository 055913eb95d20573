/*
 * Binds the APPLOVIN network to the shared AdNetwork registry. Each register method stores a new
 * AppLovin adapter in networkListener under the request's local id. The request and show gates
 * both come down to whether the AppLovin SDK class can be found. setConsent forwards consent to
 * the SDK only when that check passes, so a build without the SDK logs an error instead of
 * throwing.
 */
package ads.applovin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinPrivacySettings;

import ads.core.AdLoadListener;


import app.ads.core.AdNetwork;
import app.tapsell.util.AdLog;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;
import ir.tapsell.plus.RemoteConfig;

/** The AppLovin network: interstitial, rewarded video and standard banner adapters per request; its consent entry. */
public class AppLovinAdNetwork extends AdNetwork {
    public AppLovinAdNetwork() {
        // adNetworkEnum has no initializer in AdNetwork, so without this assignment the network
        // would carry a null identity.
        adNetworkEnum = AdNetworkEnum.APPLOVIN;
    }

    /** Passes the user's consent choice on to the AppLovin SDK. */
    public static void setConsent(Context context, boolean consent) {
        if (available()) {
            AppLovinPrivacySettings.setHasUserConsent(consent, context);
        }
    }

    private static boolean available() {
        // The class lookup is not cached, so every gate and consent call repeats it and logs again
        // on each failure.
        if (!RemoteConfig.isClassAvailable("com.applovin.sdk.AppLovinSdk")) {
            AdLog.log(false, Log.ERROR, AdLog.buildLogTag("AppLovinImp"), "applovin imp error", null);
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

    @Override
    public void registerInterstitial(String zoneLocalId) {
        // networkListener is a HashMap, so a second registration for the same local id replaces
        // the earlier adapter.
        networkListener.put(zoneLocalId, new AppLovinInterstitialAdapter());
    }

    @Override
    public void registerRewardedVideo(String zoneLocalId) {
        networkListener.put(zoneLocalId, new AppLovinRewardedAdapter());
    }

    @Override
    public void registerStandardBanner(String zoneLocalId) {
        networkListener.put(zoneLocalId, new AppLovinBannerAdapter());
    }
}
