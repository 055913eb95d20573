/*
 * Loads and shows Vungle rewarded videos along the same load, check and play path as the
 * interstitial adapter, but grants a reward on completion. A request calls Vungle.loadAd for the
 * zone once the SDK is initialized and reports a VungleAdResponse or an AdError. A show plays the
 * stored placement id when Vungle.canPlayAd allows it and maps the SDK callbacks to show, reward,
 * close and error events.
 */
package ads.vungle;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import app.ads.core.AdError;
import app.ads.core.AdapterRequestCallback;
import app.ads.core.AdShowEvent;
import ads.base.AdNetworkSdkBase;
import app.tapsell.util.AdLog;

import android.util.Log;

public class VungleRewardedVideo extends AdNetworkSdkBase {
    @Override
    public void onRequestPrepared(GeneralAdRequestParams adUnitParams, AdapterRequestCallback callback) {
        super.onRequestPrepared(adUnitParams, callback);
        // If the SDK is not initialized, the request fails immediately rather than queuing the
        // load.
        if (Vungle.isInitialized()) {
            LoadAdCallback loadCallback = new LoadAdCallback() {
                public void onAdLoad(String id) {
                    requestNetworkAd(new VungleAdResponse(id));
                }

                public void onError(String id, Throwable throwable) {
                    // The load error carries the id reported by the SDK, not the zone id taken
                    // from adUnitParams.
                    AdError adError = new AdError(id, AdNetworkEnum.VUNGLE, String.valueOf(throwable));
                    onAdRequest(adError);
                    AdLog.log(false, Log.ERROR, AdLog.buildLogTag("VungleRewardedVideo"), "load rewarded video error", null);
                }
            };
            Vungle.loadAd(adUnitParams.getAdNetworkZoneId(), loadCallback);
            return;
        }
        AdError adError = new AdError(adUnitParams.getAdNetworkZoneId(), AdNetworkEnum.VUNGLE, "sdk not initialized");
        onAdRequest(adError);
        AdLog.log(false, Log.ERROR, AdLog.buildLogTag("VungleRewardedVideo"), "sdk not initialized", null);
    }

    @Override
    public void onShowPrepared(AdNetworkShowParams showParams) {
        super.onShowPrepared(showParams);
        AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("VungleRewardedVideo"), "show", null);
        // Requires the response built in onAdLoad; any other response type in showParams fails the
        // cast.
        String placementReference = ((VungleAdResponse) showParams.getAdResponse()).adId;
        if (Vungle.canPlayAd(placementReference)) {
            PlayAdCallback playCallback = new PlayAdCallback() {
                public void onError(String id, Throwable throwable) {
                    AdError adError = new AdError(showParams.getAdNetworkZoneId(), AdNetworkEnum.VUNGLE, String.valueOf(throwable));
                    notifyAdEvent(adError);
                    AdLog.log(false, Log.ERROR, AdLog.buildLogTag("VungleRewardedVideo"), "show rewarded video error", null);
                }

                public void onAdStart(String id) {
                    onShowAd(new AdShowEvent(showParams.getAdNetworkZoneId()));
                }

                public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                    // The reward is sent before the close, and only for a completed view: a video
                    // ended early arrives with completed false and produces only notifyClosed.
                    if (completed) {
                        notifyRewarded();
                    }
                    notifyClosed();
                }

                // This overload and the click callbacks do nothing, so only the three-argument
                // onAdEnd ends the show.
                public void onAdEnd(String id) {
                }

                public void onAdClick(String id) {
                }

                public void onAdLeftApplication(String id) {
                }
            };
            Vungle.playAd(placementReference, null, playCallback);
            return;
        }
        AdError adError = new AdError(showParams.getAdNetworkZoneId(), AdNetworkEnum.VUNGLE, "The ad wasn't loaded yet.");
        notifyAdEvent(adError);
        AdLog.log(false, Log.ERROR, AdLog.buildLogTag("VungleRewardedVideo"), "The ad wasn't loaded yet.", null);
    }

    public VungleRewardedVideo() {
        super(1);
    }
}
