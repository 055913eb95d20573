/*
 * Loads and shows AppLovin standard banners. requestAd first checks for an SDK instance and for an
 * AppLovin size matching the banner type, and reports a load error if either is missing. It then
 * posts an AdLoadTask that reaches createAdView on the main thread. createAdView builds the view,
 * wires its load listener to notifyLoad or notifyLoadError, and starts loading. showAd posts an
 * AppLovinTask of kind 3 for display. destroyAd empties the container and destroys the stored
 * view.
 */
package ads.applovin;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

import java.util.concurrent.atomic.AtomicInteger;

import app.ads.adapter.StandardBannerAdapter;
import logging.LogUtils;
import sizing.BannerSizeMapper;

import app.ads.core.AdError;
import app.ads.core.AdLoadEvent;
import app.ads.core.AdapterRequestCallback;
import app.tapsell.util.TapsellUtils;

/**
 * Banner adapter. The view is built on AdLoadTask kind 0, which calls startAdView.
 */
public class AppLovinBannerAdapter extends StandardBannerAdapter{

    public static final int DEFAULT_ID;

    static{
        DEFAULT_ID = 0;
        new AtomicInteger(1);
    }

    @Override
    public void requestAd(StandardBannerAdRequestParams params, AdapterRequestCallback callback){

        // The callback and the shown flag are reset for every new request, before any validation.
        requestCallback = callback;
        adShown = false;
        LogUtils.log(false, 3, LogUtils.buildLogTag("AppLovinStandardBanner"), "requestStandardBannerAd() Called.", null);

        // The SDK instance is looked up through the request's activity. A null result ends the
        // request below.
        AppLovinSdk sdk = AppLovinSdk.getInstance(params.getActivity());

        if(sdk == null){
            LogUtils.log(false, 6, LogUtils.buildLogTag("AppLovinStandardBanner"), "sdk not initialized", null);
            AdError error = new AdError(params.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "sdk not initialized");
            notifyLoadError(error);
            return;
        }

        // A banner type with no AppLovin equivalent maps to null and ends the request with a load
        // error, so no view is created.
        AppLovinAdSize size = BannerSizeMapper.toAppLovinSize(params.getTapsellPlusBannerType());
        if(size == null){
            LogUtils.log(false, 6, LogUtils.buildLogTag("AppLovinStandardBanner"), "This Banner Size is not Valid for AppLovin!", null);
            AdError error = new AdError(params.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "This Banner Size is not Valid for AppLovin!");
            notifyLoadError(error);
            return;
        }
        // requestAd returns at once. The load result arrives later, only through the view's load
        // listener.
        TapsellUtils.runOnMainThread(new AdLoadTask(this, sdk, size, params, 0));
    }

    private void createAdView(AppLovinSdk sdk, AppLovinAdSize size, StandardBannerAdRequestParams requestParams){

        // The view is bound to this request's network zone id and activity.
        AppLovinAdView adView = new AppLovinAdView(sdk, size, requestParams.getAdNetworkZoneId(), requestParams.getActivity());

        // generateViewId gives an id that does not clash with resource-generated view ids.
        adView.setId(View.generateViewId());

        adView.setAdLoadListener(new AppLovinAdLoadListener(){
            public void adReceived(AppLovinAd appLovinAd){
                AppLovinAdResponse response = new AppLovinAdResponse(appLovinAd);
                // The view travels inside the response so that destroyAd can later find and
                // destroy it.
                response.adView = adView;
                AppLovinBannerAdapter.this.notifyLoad(response);
            }
            public void failedToReceiveAd(int i){
                // The message carries only the SDK's numeric code, for example code 5 becomes
                // "Error Code: 5".
                AppLovinBannerAdapter.this.notifyLoadError(new AdError(requestParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "Error Code: " + i));
            }
        });

        adView.setAdDisplayListener(new AppLovinAdDisplayListener(){
            public void adDisplayed(AppLovinAd appLovinAd){

            }
            public void adHidden(AppLovinAd appLovinAd){

            }
        });

        adView.setAdViewEventListener(new AppLovinAdViewEventListener(){
            @Override
            public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView){

            }
            @Override
            public void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView){

            }
            @Override
            public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView){

            }
            @Override
            public void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code){

            }
        });

        // The load starts only after the listeners above are set, so a result that comes back at
        // once is not missed.
        adView.loadNextAd();
    }

    /**
     * Static bridge that lets AdLoadTask reach the private createAdView.
     */
    public static void startAdView(AppLovinBannerAdapter adapter, AppLovinSdk sdk, AppLovinAdSize size, StandardBannerAdRequestParams params){
        adapter.createAdView(sdk, size, params);
    }

    @Override
    public void destroyAd(AdLoadEvent event, ViewGroup viewGroup){
        // removeAllViews clears every child of the container, not only this banner.
        if(viewGroup != null) viewGroup.removeAllViews();
        // Events of other types leave no view to destroy here.
        if(event instanceof AppLovinAdResponse){
            ((AppLovinAdResponse)event).getClass();
            ((AppLovinAdResponse)event).adView.destroy();
        }
    }

    @Override
    public void showAd(AdNetworkStandardShowParams showParams){
        // Base-class show handling runs before the display is posted.
        super.showAd(showParams);
        // Assumes the stored response is an AppLovinAdResponse; a response of any other type makes
        // this cast throw.
        AppLovinAdResponse response = (AppLovinAdResponse)showParams.getAdResponse();
        // Display is posted to the main thread with this adapter, the response and the show params.
        TapsellUtils.runOnMainThread(new AppLovinTask(this, response, showParams, 3));
    }
}
