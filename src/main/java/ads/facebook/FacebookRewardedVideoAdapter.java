/*
 * Loads and shows one Facebook rewarded video per request, following the same flow as the
 * interstitial adapter. onRequestPrepared builds a RewardedVideoAd for the request's activity and
 * zone id. Its listener forwards a load as a FacebookAdResponse to onAdAvailable and a non-null
 * error as an AdError to onRequestFailed. After showing, impression logging reports the show
 * event, completion grants the reward through notifyRewarded and closing reports a close.
 * onShowPrepared shows the ad carried in the response or raises an error event.
 */
package ads.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import ads.base.AdNetworkSdkBase;
import app.ads.core.AdError;
import app.ads.core.AdapterRequestCallback;
import app.ads.core.AdShowEvent;
import app.tapsell.util.AdLog;

public class FacebookRewardedVideoAdapter extends AdNetworkSdkBase {

    public FacebookRewardedVideoAdapter() {
        super(1);
    }

    @Override
    public void onRequestPrepared(GeneralAdRequestParams requestParams, final AdapterRequestCallback callback) {
        super.onRequestPrepared(requestParams, callback);
        AdLog.log(false, 3, AdLog.buildLogTag("FacebookRewardedVideo"), "requestRewardedVideoAd", null);
        final RewardedVideoAd ad = new RewardedVideoAd(requestParams.getActivity(), requestParams.getAdNetworkZoneId());

        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError error) {
                // A null error is ignored entirely, so the request callback hears neither failure
                // nor success from this event.
                if (error != null) {
                        AdError addError = new AdError(requestParams.getAdNetworkZoneId(), AdNetworkEnum.FACEBOOK, error.getErrorMessage());
                    callback.onRequestFailed(addError);
                    AdLog.log(true, 6, AdLog.buildLogTag("FacebookRewardedVideo"), error.getErrorMessage(), null);
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                FacebookAdResponse response = new FacebookAdResponse(ad);
                callback.onAdAvailable(response);
                AdLog.log(true, 3, AdLog.buildLogTag("FacebookRewardedVideo"), "onAdLoaded", null);
            }

            @Override
            public void onAdClicked(Ad ad) {
                AdLog.log(false, 3, AdLog.buildLogTag("FacebookRewardedVideo"), "onAdClicked", null);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdLog.log(false, 3, AdLog.buildLogTag("FacebookRewardedVideo"), "onLoggingImpression", null);
                // Here the show event is tied to impression logging, whereas the interstitial
                // adapter raises it on display.
                onShowAd(new AdShowEvent(requestParams.getAdNetworkZoneId()));
            }

            @Override
            public void onRewardedVideoCompleted() {
                AdLog.log(false, 3, AdLog.buildLogTag("FacebookRewardedVideo"), "onRewardedVideoCompleted", null);
                // This is the only path to notifyRewarded; onRewardedVideoClosed below reports a
                // close but gives no reward.
                notifyRewarded();
            }

            @Override
            public void onRewardedVideoClosed() {
                AdLog.log(false, 3, AdLog.buildLogTag("FacebookRewardedVideo"), "onRewardedVideoClosed", null);
                notifyClosed();
            }
        };

        // Attaching the listener before loadAd lets it receive the load callbacks.
        ad.setAdListener(rewardedVideoAdListener);
        ad.loadAd();
    }

    @Override
    public void onShowPrepared(AdNetworkShowParams adNetworkShowParams) {
        super.onShowPrepared(adNetworkShowParams);
        AdLog.log(false, 3, AdLog.buildLogTag("FacebookRewardedVideo"), "show", null);
        FacebookAdResponse adResponse = (FacebookAdResponse) adNetworkShowParams.getAdResponse();
        // The cast expects the FacebookAdResponse from onAdLoaded; show runs only on a loaded
        // RewardedVideoAd, and a false return from it still leads to the error event.
        if (adResponse.ad instanceof RewardedVideoAd && ((RewardedVideoAd) adResponse.ad).isAdLoaded() && ((RewardedVideoAd) adResponse.ad).show()) {
            return;
        }
        AdError err = new AdError(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.FACEBOOK, "The ad wasn't loaded yet.");
        notifyAdEvent(err);
        AdLog.log(false, 6, AdLog.buildLogTag("FacebookRewardedVideo"), "The ad wasn't loaded yet.", null);
    }

}
