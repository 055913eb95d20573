package ads.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import ads.base.AdNetworkSdkBase;
import ads.core.AdError;
import ads.core.AdRequestCallback2;
import app.tapsell.util.AdLog;

/**
 * Loads Facebook rewarded video ads and reports the load outcome through the request callback.
 */
public class FacebookRewardedVideoAdapter extends AdNetworkSdkBase {

    public FacebookRewardedVideoAdapter() {
        super(1);
    }

    @Override
    public void onRequestPrepared(GeneralAdRequestParams requestParams, final AdRequestCallback2 callback) {
        super.onRequestPrepared(requestParams, callback);
        AdLog.log(false, 3, AdLog.buildLogTag("FacebookRewardedVideo"), "requestRewardedVideoAd", null);
        // A fresh RewardedVideoAd is built for every request, using the zone id from the request
        // parameters.
        final RewardedVideoAd ad = new RewardedVideoAd(requestParams.getActivity(), requestParams.getAdNetworkZoneId());

        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError error) {
                // A null error is dropped silently, so this call reports neither failure nor
                // success to the callback.
                if (error != null) {
                    // The Facebook error message fills both text arguments of AdError.
                    AdError addError = new AdError(error.getErrorMessage(), AdNetworkEnum.FACEBOOK, error.getErrorMessage());
                    callback.onRequestFailed(addError);
                    AdLog.log(true, 6, AdLog.buildLogTag("FacebookRewardedVideo"), error.getErrorMessage(), null);
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The response holds no reference to the loaded RewardedVideoAd.
                FacebookAdResponse response = new FacebookAdResponse();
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
            }

            @Override
            public void onRewardedVideoCompleted() {
                AdLog.log(false, 3, AdLog.buildLogTag("FacebookRewardedVideo"), "onRewardedVideoCompleted", null);
            }

            @Override
            public void onRewardedVideoClosed() {
                AdLog.log(false, 3, AdLog.buildLogTag("FacebookRewardedVideo"), "onRewardedVideoClosed", null);
            }
        };

        // The listener is attached before loadAd so no load callback can arrive unobserved.
        ad.setAdListener(rewardedVideoAdListener);
        ad.loadAd();
    }

    @Override
    public void onShowPrepared(AdNetworkShowParams adNetworkShowParams) {
        super.onShowPrepared(adNetworkShowParams);
        AdLog.log(false, 3, AdLog.buildLogTag("FacebookRewardedVideo"), "show", null);
        // The cast assumes the stored response was built by onAdLoaded above; any other
        // AdLoadEvent subclass throws ClassCastException here.
        FacebookAdResponse adResponse = (FacebookAdResponse) adNetworkShowParams.getAdResponse();
        AdError err = new AdError(adResponse.id, AdNetworkEnum.FACEBOOK, "The ad wasn't loaded yet.");
        notifyAdEvent(err);
        AdLog.log(false, 6, AdLog.buildLogTag("FacebookRewardedVideo"), "The ad wasn't loaded yet.", null);
    }

}
