/*
 * Loads and shows AppLovin rewarded video ads. requestAd creates an incentivized interstitial for
 * the zone and posts a RequestErrorRunnable of kind 2 with it and a load listener.
 * preloadRewardedVideo starts the preload with that listener. On success the response keeps the ad
 * and the instance that must later show it. showAd checks the SDK, the response and its ad, then
 * shows through that instance. Verified rewards become notifyRewarded; display and hide become
 * onShowAd and notifyClosed.
 */
package ads.applovin;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import ads.base.AdNetworkSdkBase;
import app.ads.banner.RequestErrorRunnable;
import logging.LogUtils;

import app.ads.core.AdError;
import app.ads.core.AdapterRequestCallback;
import app.ads.core.AdShowEvent;
import app.tapsell.util.TapsellUtils;

import java.util.Map;

public class AppLovinRewardedAdapter extends AdNetworkSdkBase{

    @Override
    public void requestAd(GeneralAdRequestParams params, AdapterRequestCallback callback){
        // Base-class request handling runs before the SDK check.
        super.requestAd(params, callback);
        LogUtils.log(false, 3, LogUtils.buildLogTag("AppLovinRewardedVideo"), "requestRewardedVideoAd", null);

        AppLovinSdk sdk = AppLovinSdk.getInstance(params.getActivity());
        AdError error;
        AppLovinIncentivizedInterstitial interstitial;
        // Without an SDK only a load error is reported; no interstitial or listener is built.
        if(sdk == null){
            LogUtils.log(false, 6, LogUtils.buildLogTag("AppLovinRewardedVideo"), "sdk not initialized", null);
            error = new AdError(params.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "sdk not initialized");
            this.notifyLoadError(error);
        } else {
            // A new instance is made for each request, bound to the request's network zone id.
            interstitial = AppLovinIncentivizedInterstitial.create(params.getAdNetworkZoneId(), sdk);
            AppLovinAdLoadListener loadListener = new AppLovinAdLoadListener(){
                public void adReceived(AppLovinAd appLovinAd){
                    // The response carries the loaded ad and the instance that shows it.
                    AppLovinAdResponse response = new AppLovinAdResponse(appLovinAd);
                    response.incentivizedInterstitial = interstitial;
                    AppLovinRewardedAdapter.this.notifyLoad(response);
                }
                public void failedToReceiveAd(int i){
                    // The error text holds only the numeric code, for example 7 becomes "Error
                    // Code: 7".
                    AppLovinRewardedAdapter.this.notifyLoadError(new AdError(params.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "Error Code: " + i));
                }
            };
            // The preload is posted to the main thread rather than started here. Results come back only
            // via loadListener.
            TapsellUtils.runOnMainThread(new RequestErrorRunnable(interstitial, loadListener, 2));
        }
    }

    /**
     * Starts preloading on the given instance. Success or failure reaches loadListener only.
     */
    public static void preloadRewardedVideo(AppLovinIncentivizedInterstitial ad, AppLovinAdLoadListener loadListener){
        ad.preload(loadListener);
    }

    @Override
    public void showAd(AdNetworkShowParams params){
        super.showAd(params);
        LogUtils.log(false, 3, LogUtils.buildLogTag("AppLovinRewardedVideo"), "showRewardedVideoAd() Called.", null);

        AdError error;
        // The SDK is looked up again at show time, through the show params' activity.
        AppLovinSdk sdk = AppLovinSdk.getInstance(params.getActivity());

        if(sdk == null){
            LogUtils.log(false, 6, LogUtils.buildLogTag("AppLovinRewardedVideo"), "sdk not initialized", null);
            error = new AdError(params.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "sdk not initialized");
            this.notifyShowError(error);
            return;
        }

        // This check also fails for a null response, because instanceof is false for null.
        if(!(params.getAdResponse() instanceof AppLovinAdResponse)){
            AdNetworkEnum network = AdNetworkEnum.APPLOVIN;
            final String errorMessage = "The Ad Response Is Not Instance of " + network;
            LogUtils.log(false, 3, LogUtils.buildLogTag("AppLovinRewardedVideo"), errorMessage, null);
            error = new AdError(params.getAdNetworkZoneId(), network,
                    "The Ad Response Is Not Instance of " + network);
            this.notifyShowError(error);
            return;
        }

        ((AppLovinAdResponse)params.getAdResponse()).getClass();
        AppLovinAdResponse response = (AppLovinAdResponse)params.getAdResponse();
        // A null ad ends in a show error. Otherwise the instance saved at load time does the
        // showing.
        if(response.ad != null){
            // Only a verified reward triggers notifyRewarded. The response map is not read.
            AppLovinAdRewardListener rewardListener = new AppLovinAdRewardListener(){
                public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map){
                    notifyRewarded();
                }
            };
            // null is passed for the third listener, so nothing is registered in that slot.
            response.incentivizedInterstitial.show(params.getActivity(), rewardListener, null, new AppLovinAdDisplayListener(){
                public void adDisplayed(AppLovinAd appLovinAd){
                    onShowAd(new AdShowEvent(params.getAdNetworkZoneId()));
                }
                public void adHidden(AppLovinAd appLovinAd){
                    notifyClosed();
                }
            });
            return;
        }
        final String errorMessage = "The Ad Is Null to Show!";
        LogUtils.log(false, 3, LogUtils.buildLogTag("AppLovinRewardedVideo"), errorMessage, null);
        error = new AdError(params.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, errorMessage);
        notifyShowError(error);
    }

    public AppLovinRewardedAdapter(){
        // Passes 1 to the base constructor; the interstitial adapter passes 0.
        super(1);
    }
}
