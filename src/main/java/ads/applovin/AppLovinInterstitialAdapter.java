/*
 * Loads and shows AppLovin interstitial ads. requestAd checks for an SDK instance, then posts an
 * AppLovinTask of kind 2 carrying the SDK, the params and a load listener. That listener turns a
 * received ad into an AppLovinAdResponse for notifyLoad, or turns a failure code into a load
 * error. showAd checks the SDK and the stored response, then renders the loaded ad in a new
 * interstitial dialog. The dialog's display listener reports the show and the close.
 */
package ads.applovin;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import ads.base.AdNetworkSdkBase;
import logging.LogUtils;

import app.ads.core.AdError;
import app.ads.core.AdapterRequestCallback;
import app.ads.core.AdShowEvent;
import app.tapsell.util.TapsellUtils;

public class AppLovinInterstitialAdapter extends AdNetworkSdkBase{

    @Override
    public void requestAd(GeneralAdRequestParams params, AdapterRequestCallback callback){
        // Base-class request handling runs before the SDK check.
        super.requestAd(params, callback);
        LogUtils.log(false, 3, LogUtils.buildLogTag("AppLovinInterstitial"), "requestInterstitialAd() Called.", null);

        AppLovinSdk sdk;
        AdError error;

        sdk = AppLovinSdk.getInstance(params.getActivity());

        if(sdk == null){
            LogUtils.log(false, 6, LogUtils.buildLogTag("AppLovinInterstitial"), "sdk not initialized", null);
            error = new AdError(params.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "sdk not initialized");
            this.notifyLoadError(error);
            return;
        }

        AppLovinAdLoadListener loadListener = new AppLovinAdLoadListener(){
            @Override
            public void adReceived(AppLovinAd appLovinAd){
                // The response carries the loaded ad for showAd.
                AppLovinInterstitialAdapter.this.notifyLoad(new AppLovinAdResponse(appLovinAd));
            }
            @Override
            public void failedToReceiveAd(int i){
                // The error text holds only the numeric code, for example 3 becomes "Error Code:
                // 3".
                notifyLoadError(new AdError(params.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "Error Code: " + i));
            }
        };

        // The load is posted to the main thread instead of running inline. Its outcome arrives only through
        // loadListener.
        TapsellUtils.runOnMainThread(new AppLovinTask(sdk, params, loadListener, 2));
    }

    /**
     * Requests the next ad for the params' network zone id from the ad service. The outcome
     * reaches loadListener rather than the caller.
     */
    public static void loadInterstitial(AppLovinSdk appLovinSdk, GeneralAdRequestParams requestParams, AppLovinAdLoadListener loadListener){
        appLovinSdk.getAdService().loadNextAdForZoneId(requestParams.getAdNetworkZoneId(), loadListener);
    }

    @Override
    public void showAd(AdNetworkShowParams params){
        super.showAd(params);
        LogUtils.log(false, 3, LogUtils.buildLogTag("AppLovinInterstitial"), "showInterstitialAd() Called.", null);

        AdError error;
        // The SDK is looked up again at show time, through the show params' activity.
        AppLovinSdk sdk = AppLovinSdk.getInstance(params.getActivity());

        if(sdk == null){
            LogUtils.log(false, 6, LogUtils.buildLogTag("AppLovinInterstitial"), "sdk not initialized", null);
            error = new AdError(params.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "sdk not initialized");
            this.notifyShowError(error);
            return;
        }

        // This check also fails for a null response, because instanceof is false for null.
        if(!(params.getAdResponse() instanceof AppLovinAdResponse)){
            AdNetworkEnum network = AdNetworkEnum.APPLOVIN;
            // The network enum is concatenated through its string form into the message.
            final String errorMessage = "The Ad Response Is Not Instance of " + network;
            LogUtils.log(false, 3, LogUtils.buildLogTag("AppLovinInterstitial"), errorMessage, null);
            error = new AdError(params.getAdNetworkZoneId(), network,
                    "The Ad Response Is Not Instance of " + network);
            notifyShowError(error);
            return;
        }

        ((AppLovinAdResponse)params.getAdResponse()).getClass();
        AppLovinAd ad = ((AppLovinAdResponse)params.getAdResponse()).ad;
        // A response holding a null ad ends in a show error instead of a dialog.
        if(ad != null){
            // A fresh dialog is created for each show, bound to the show activity.
            AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(sdk, params.getActivity());
            dialog.setAdDisplayListener(new AppLovinAdDisplayListener(){
                public void adDisplayed(AppLovinAd appLovinAd){
                    onShowAd(new AdShowEvent(params.getAdNetworkZoneId()));
                }
                public void adHidden(AppLovinAd appLovinAd){
                    notifyClosed();
                }
            });
            // Shows the already-loaded ad rather than requesting a new one.
            dialog.showAndRender(ad);
            return;
        }
        final String errorMessage = "The Ad Is Null to Show!";
        LogUtils.log(false, 3, LogUtils.buildLogTag("AppLovinInterstitial"), errorMessage, null);
        error = new AdError(params.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, errorMessage);
        notifyShowError(error);
    }

    public AppLovinInterstitialAdapter(){
        // Passes 0 to the base constructor; the rewarded adapter passes 1.
        super(0);
    }
}
