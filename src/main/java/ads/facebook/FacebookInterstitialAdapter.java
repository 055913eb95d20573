/*
 * Loads and shows one Facebook interstitial per request. onRequestPrepared builds an
 * InterstitialAd for the request's activity and zone id, and its listener turns SDK events into
 * calls on the base class and the request callback. A load becomes a FacebookAdResponse passed to
 * onAdAvailable, an error becomes an AdError passed to onRequestFailed, display reports a show
 * event and dismissal reports a close. onShowPrepared later receives that response back and shows
 * the wrapped ad, or raises an error event if it cannot.
 */
package ads.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import ads.base.AdNetworkSdkBase;
import app.ads.core.AdError;
import app.ads.core.AdapterRequestCallback;
import app.ads.core.AdShowEvent;
import app.tapsell.util.AdLog;

public class FacebookInterstitialAdapter extends AdNetworkSdkBase {

    public FacebookInterstitialAdapter() {
        super(0);
    }

    @Override
    public void onRequestPrepared(GeneralAdRequestParams requestParams, final AdapterRequestCallback callback) {
        super.onRequestPrepared(requestParams, callback);
        AdLog.log(false, 3, AdLog.buildLogTag("FacebookInterstitial"), "requestInterstitial", null);
        final InterstitialAd ad = new InterstitialAd(requestParams.getActivity(), requestParams.getAdNetworkZoneId());
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                AdLog.log(false, 3, AdLog.buildLogTag("FacebookInterstitial"), "onInterstitialDisplayed", null);
                // The show event is raised when the interstitial is displayed, not at impression
                // logging.
                onShowAd(new AdShowEvent(requestParams.getAdNetworkZoneId()));
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                AdLog.log(false, 3, AdLog.buildLogTag("FacebookInterstitial"), "onInterstitialDismissed", null);
                notifyClosed();
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                AdError error = new AdError(requestParams.getAdNetworkZoneId(), AdNetworkEnum.FACEBOOK, adError.getErrorMessage());
                callback.onRequestFailed(error);
                AdLog.log(true, 6, AdLog.buildLogTag("FacebookInterstitial"), adError.getErrorMessage(), null);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                FacebookAdResponse response = new FacebookAdResponse(ad);
                callback.onAdAvailable(response);
                AdLog.log(true, 3, AdLog.buildLogTag("FacebookInterstitial"), "onAdLoaded", null);
            }

            @Override
            public void onAdClicked(Ad ad) {
                AdLog.log(false, 3, AdLog.buildLogTag("FacebookInterstitial"), "onAdClicked", null);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdLog.log(false, 3, AdLog.buildLogTag("FacebookInterstitial"), "onLoggingImpression", null);
            }
        };
        // The listener is attached before loadAd so the load result reaches it.
        ad.setAdListener(interstitialAdListener);
        ad.loadAd();
    }

    @Override
    public void onShowPrepared(AdNetworkShowParams adNetworkShowParams) {
        super.onShowPrepared(adNetworkShowParams);
        AdLog.log(false, 3, AdLog.buildLogTag("FacebookInterstitial"), "show", null);
        // The response must be the FacebookAdResponse made in onAdLoaded; any other AdLoadEvent
        // type throws ClassCastException here.
        FacebookAdResponse adResponse = (FacebookAdResponse) adNetworkShowParams.getAdResponse();
        // Because of short-circuit order, show is only tried on a loaded InterstitialAd; a false
        // return from show also falls through to the error below.
        if (adResponse.ad instanceof InterstitialAd && ((InterstitialAd) adResponse.ad).isAdLoaded() && ((InterstitialAd) adResponse.ad).show()) {
            return;
        }
        AdError err = new AdError(adNetworkShowParams.getAdNetworkZoneId(), AdNetworkEnum.FACEBOOK, "The ad wasn't loaded yet.");
        notifyAdEvent(err);
        AdLog.log(false, 6, AdLog.buildLogTag("FacebookInterstitial"), "The ad wasn't loaded yet.", null);
    }

}
