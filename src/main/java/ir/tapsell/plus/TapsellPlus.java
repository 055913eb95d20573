package ir.tapsell.plus;

import android.app.Activity;
import android.content.Context;

import ads.facebook.FacebookAdNetwork;
import ads.vungle.VungleAdNetwork;

import app.ads.config.AdConfigHolder;
import app.ads.core.AdNetwork;
import app.ads.waterfall.WaterfallManager;
import app.tapsell.util.TapsellUtils;

import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

import java.util.UUID;

/** The facade the game calls: initialize, then request and show a rewarded video. */
public class TapsellPlus {
    private static final WaterfallManager waterfallManager = new WaterfallManager();

    /** Keeps the app key, then builds and registers each network and reports its result. */
    public static void initialize(Activity activity, String appKey, TapsellPlusInitListener listener) {
        AdConfigHolder config = AdConfigHolder.getInstance();
        config.initialize(activity);
        config.appId = appKey;
        for (AdNetworks name : new AdNetworks[]{AdNetworks.FACEBOOK, AdNetworks.VUNGLE}) {
            try {
                AdNetwork network = name == AdNetworks.FACEBOOK ? new FacebookAdNetwork(activity) : new VungleAdNetwork(activity);
                i_2.b().register(network);
                listener.onInitializeSuccess(name);
            } catch (RuntimeException e) {
                listener.onInitializeFailed(name, new AdNetworkError(e.getMessage()));
            }
        }
    }

    /** Runs the zone's waterfall; the response id given to the callback is this request's local id. */
    public static void requestRewardedVideoAd(Activity activity, String zoneId, AdRequestCallback callback) {
        waterfallManager.runWaterfall2(activity, new AdRequestParameters(UUID.randomUUID().toString(), zoneId, AdTypeEnum.REWARDED_VIDEO, callback));
    }

    public static void showRewardedVideoAd(Activity activity, String responseId, AdShowListener listener) {
        waterfallManager.showAd(activity, new ShowParameter(responseId, AdTypeEnum.REWARDED_VIDEO, listener));
    }

    /** The user's GDPR choice: stored and handed to every network (2 approved, 1 declined). */
    public static void setGDPRConsent(Context context, boolean consent) {
        TapsellUtils.applyGdprConsent(context, consent ? 2 : 1);
    }
}
