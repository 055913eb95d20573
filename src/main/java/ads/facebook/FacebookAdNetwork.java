/*
 * Plugs the Facebook Audience Network into the mediation layer as an AdNetwork subclass. Each
 * entry point first checks that both the AudienceNetworkAds and FacebookSdk classes are available.
 * If either is missing, it logs "facebook imp error" and refuses, and the show check also reports
 * the failure. Constructing an instance tags it with AdNetworkEnum.FACEBOOK and starts Audience
 * Network initialization, while the static initializeSdk sets up the core Facebook SDK from the
 * configured application id. Per-request interstitial and rewarded adapters are created on
 * registration and stored in networkListener under the ad request id.
 */
package ads.facebook;

import android.app.Activity;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;
import ir.tapsell.plus.RemoteConfig;

import app.ads.config.AdConfigHolder;
import ads.core.AdLoadListener;
import app.ads.core.AdNetwork;
import app.ads.core.AdNetworkListener;
import ads.report.AdErrorReporter;
import app.tapsell.util.AdLog;

public class FacebookAdNetwork extends AdNetwork {
    /**
     * Returns silently, without logging, when the configured facebookId is null or empty; only a
     * missing class produces the error log. The application id is set first so it is in place when
     * sdkInitialize runs.
     */
    public static void initializeSdk(Context context, boolean autoLogAppEvents) {
        boolean sdkIsAvailable = RemoteConfig.isClassAvailable("com.facebook.ads.AudienceNetworkAds");
        if (sdkIsAvailable && RemoteConfig.isClassAvailable("com.facebook.FacebookSdk")) {
            String facebookId = AdConfigHolder.getInstance().config.facebookId;
            if (facebookId == null || facebookId.isEmpty()) {
                return;
            }
            FacebookSdk.setApplicationId(facebookId);
            FacebookSdk.sdkInitialize(context);
            FacebookSdk.setAutoLogAppEventsEnabled(autoLogAppEvents);
            return;
        }
        AdLog.log(false, 6, AdLog.buildLogTag("FacebookImp"), "facebook imp error", null);
    }

    public FacebookAdNetwork(Context context) {
        adNetworkEnum = AdNetworkEnum.FACEBOOK;
        initializeAds(context);
    }

    /**
     * The request parameters and listener are not consulted; the answer depends only on the class
     * check.
     */
    @Override
    public boolean canRequestAd(Activity context, AdRequestParameters parameters, AdLoadListener listener) {
        if (!(RemoteConfig.isClassAvailable("com.facebook.ads.AudienceNetworkAds") && RemoteConfig.isClassAvailable("com.facebook.FacebookSdk"))) {
            AdLog.log(false, 6, AdLog.buildLogTag("FacebookImp"), "facebook imp error", null);
            return false;
        }
        return true;
    }

    @Override
    public boolean canShowAd(Activity context, ShowParameter showParams) {
        if (!(RemoteConfig.isClassAvailable("com.facebook.ads.AudienceNetworkAds") && RemoteConfig.isClassAvailable("com.facebook.FacebookSdk"))) {
            AdLog.log(false, 6, AdLog.buildLogTag("FacebookImp"), "facebook imp error", null);
            // Unlike canRequestAd, a failed check here is also sent to AdErrorReporter as a
            // PLUS_SHOW_ERROR.
            AdErrorReporter.report(context, "facebook imp error", "PLUS_SHOW_ERROR");
            return false;
        }
        return true;
    }

    @Override
    public void registerRewardedVideo(String anAdRequestId) {
        // A fresh adapter is made for each request id; if networkListener is null the adapter is
        // built but dropped, so nothing is tracked for that id.
        FacebookRewardedVideoAdapter adapter = new FacebookRewardedVideoAdapter();
        if (networkListener != null) {
            networkListener.put(anAdRequestId, adapter);
        }
    }

    @Override
    public void registerInterstitial(String anAdRequestId) {
        FacebookInterstitialAdapter adapter = new FacebookInterstitialAdapter();
        if (networkListener != null) {
            networkListener.put(anAdRequestId, adapter);
        }
    }

    public final void initializeAds(Context context) {
        if (!(RemoteConfig.isClassAvailable("com.facebook.ads.AudienceNetworkAds") && RemoteConfig.isClassAvailable("com.facebook.FacebookSdk"))) {
            AdLog.log(false, 6, AdLog.buildLogTag("FacebookImp"), "facebook imp error", null);
            return;
        }
        AdLog.log(false, 3, AdLog.buildLogTag("FacebookImp"), "initialize", null);
        // The result goes to FacebookInitListener.instance, which ignores it.
        AudienceNetworkAds.buildInitSettings(context).withInitListener(FacebookInitListener.instance).initialize();
    }

    @Override
    public void showAd(Activity context, ShowParameter showParameter, String adRequestId, AdTypeEnum requestedAdType, AdNetworkListener listener) {
        // All showing is left to the base method; this override only logs afterwards.
        super.showAd(context, showParameter, adRequestId, requestedAdType, listener);
        AdLog.log(false, 3, AdLog.buildLogTag("FacebookImp"), "showAd", null);
    }
}
