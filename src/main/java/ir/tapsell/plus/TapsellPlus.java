package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import ads.applovin.AppLovinAdNetwork;
import ads.facebook.FacebookAdNetwork;
import ads.vungle.VungleAdNetwork;

import app.ads.adapter.StandardBannerAdapter;
import app.ads.banner.MediationAdapter;
import app.ads.config.AdConfigHolder;
import app.ads.core.AdNetwork;
import app.ads.waterfall.WaterfallManager;
import app.tapsell.util.AdvertisingIdReporter;
import app.tapsell.util.TapsellUtils;

import ir.tapsell.plus.adNetworks.tapsell.TapsellAdNetwork;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;
import ir.tapsell.plus.model.show.StandardBannerShowParameter;

import java.util.UUID;

import device.DeviceInfoHolder;

/** The facade the game calls: initialize, then request and show a rewarded video, an interstitial or a standard banner. */
public class TapsellPlus {
    private static final WaterfallManager waterfallManager = new WaterfallManager();

    /** Keeps the app key, sets up the device details and, off the main thread, the advertising id, then builds and registers each network and reports its result. */
    public static void initialize(Activity activity, String appKey, TapsellPlusInitListener listener) {
        AdConfigHolder config = AdConfigHolder.getInstance();
        config.initialize(activity);
        config.appId = appKey;
        DeviceInfoHolder.instance = new DeviceInfoHolder(activity, appKey);
        TapsellUtils.submitTask(new AdvertisingIdReporter(activity));
        for (AdNetworks name : new AdNetworks[]{AdNetworks.FACEBOOK, AdNetworks.VUNGLE, AdNetworks.APPLOVIN, AdNetworks.AD_MOB, AdNetworks.TAPSELL}) {
            try {
                AdNetwork network = name == AdNetworks.FACEBOOK ? new FacebookAdNetwork(activity) : name == AdNetworks.VUNGLE ? new VungleAdNetwork(activity)
                        : name == AdNetworks.APPLOVIN ? new AppLovinAdNetwork() : name == AdNetworks.AD_MOB ? new MediationAdapter() : new TapsellAdNetwork();
                AdNetworkRegistry.getManager().register(network);
                listener.onInitializeSuccess(name);
            } catch (RuntimeException e) {
                listener.onInitializeFailed(name, new AdNetworkError(e.getMessage()));
            }
        }
    }

    /** Runs the zone's waterfall; the response id given to the callback is this request's local id. */
    public static void requestRewardedVideoAd(Activity activity, String zoneId, AdRequestCallback callback) {
        waterfallManager.startWaterfall(activity, new AdRequestParameters(UUID.randomUUID().toString(), zoneId, AdTypeEnum.REWARDED_VIDEO, callback));
    }

    public static void showRewardedVideoAd(Activity activity, String responseId, AdShowListener listener) {
        waterfallManager.showAd(activity, new ShowParameter(responseId, AdTypeEnum.REWARDED_VIDEO, listener));
    }

    public static void requestInterstitialAd(Activity activity, String zoneId, AdRequestCallback callback) {
        waterfallManager.startWaterfall(activity, new AdRequestParameters(UUID.randomUUID().toString(), zoneId, AdTypeEnum.INTERSTITIAL, callback));
    }

    public static void showInterstitialAd(Activity activity, String responseId, AdShowListener listener) {
        waterfallManager.showAd(activity, new ShowParameter(responseId, AdTypeEnum.INTERSTITIAL, listener));
    }

    /** The waterfall is fetched for the banner's size; the response id is this request's local id. */
    public static void requestStandardBannerAd(Activity activity, String zoneId, TapsellPlusBannerType bannerType, AdRequestCallback callback) {
        waterfallManager.startWaterfall(activity, new StandardBannerAdRequestParameters(UUID.randomUUID().toString(), zoneId, bannerType, callback));
    }

    /** Puts the filled banner into the (empty) container. */
    public static void showStandardBannerAd(Activity activity, String responseId, ViewGroup adContainer, AdShowListener listener) {
        waterfallManager.showAd(activity, new StandardBannerShowParameter(responseId, adContainer, listener));
    }

    /** The network that filled the banner takes it out of the container and frees it. */
    public static void destroyStandardBanner(Activity activity, String responseId, ViewGroup adContainer) {
        for (AdNetworkEnum name : AdNetworkEnum.values()) {
            AdNetwork network = AdNetworkRegistry.getManager().getAdNetwork(name);
            if (network != null && network.loadEvents.containsKey(responseId) && network.getAdapter(responseId) instanceof StandardBannerAdapter) {
                ((StandardBannerAdapter) network.getAdapter(responseId)).destroyAd(network.loadEvents.remove(responseId), adContainer);
            }
        }
    }

    /** The user's GDPR choice: stored and handed to every network (2 approved, 1 declined). */
    public static void setGDPRConsent(Context context, boolean consent) {
        TapsellUtils.applyGdprConsent(context, consent ? 2 : 1);
    }
}
