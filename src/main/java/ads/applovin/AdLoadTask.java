/*
 * Runs one of two deferred ad jobs, chosen by kind, and reads its four Object fields as different
 * types in each case. Kind 0 builds an AppLovin banner view by handing the fields to
 * AppLovinBannerAdapter.startAdView. Any other kind records a successful load for a waterfall
 * zone. It stores the load event, marks the request IS_READY, stamps the zone's tracker as filled,
 * sends the request report, and then posts an AdResponseTask to the main thread.
 */
package ads.applovin;

import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import ir.tapsell.plus.AdResponseTask;
import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.ZoneModelTracker;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;

import app.ads.waterfall.TrackerLookup;
import app.ads.waterfall.WaterfallManager;
import app.ads.waterfall.WaterfallRequestCallback;
import app.ads.waterfall.ZoneState;

import app.ads.cache.ZoneCache;

import app.ads.core.AdLoadEvent;
import app.ads.core.AdNetwork;
import app.tapsell.util.TapsellUtils;
import network.AdNetworkRequestCallback;
import ads.core.AdLoadListener;

public final class AdLoadTask implements Runnable{
    /**
     * Selects the branch in run. 0 means banner creation; every other value means load-success
     * handling. The same four fields are cast to unrelated types in the two branches.
     */
    public final int kind;
    public final Object adapter;
    public final Object sdk;
    public final Object adSize;
    public final Object requestParams;

    public AdLoadTask(Object adapter, Object sdk, Object adSize, Object requestParams, int kind){
        this.kind = kind;
        this.adapter = adapter;
        this.sdk = sdk;
        this.adSize = adSize;
        this.requestParams = requestParams;
    }

    @Override
    public final void run(){

        switch(this.kind){
            case 0: {
                this.loadBanner();
                return;
            }
            default: {
                // In this branch the fields hold, in order, the network's request callback, the
                // zone id, the request params and the load event. Passing other types makes these
                // casts throw ClassCastException.
                AdNetworkRequestCallback requestCallback = (AdNetworkRequestCallback)this.adapter;
                String zoneId = (String)this.sdk;
                GeneralAdRequestParams params = (GeneralAdRequestParams)this.adSize;
                AdLoadEvent response = (AdLoadEvent)this.requestParams;
                AdNetwork adNetwork = requestCallback.adNetwork;
                String adNetworkZoneId = params.getAdNetworkZoneId();
                AdLoadListener adNetworksCallback = params.getAdNetworksCallback();
                // The event is stored under the zone id before the request state is set to
                // IS_READY.
                adNetwork.loadEvents.put(zoneId, response);
                // Assumes the listener carried by the params is a WaterfallRequestCallback. Its
                // manager and parameters drive the rest of this branch.
                WaterfallRequestCallback waterfallCallback = (WaterfallRequestCallback)adNetworksCallback;
                WaterfallManager manager = waterfallCallback.manager;
                manager.getClass();
                manager.setRequestState(zoneId, RequestStateEnum.IS_READY);
                ZoneCache zoneCache = ZoneCache.getInstance();
                // Tracker bookkeeping runs only when three things hold: the zone is cached, it
                // passes h, and a tracker exists for this network zone id. Otherwise it is
                // skipped, and the report below is still sent.
                if(zoneCache.zones.containsKey(zoneId)){
                    TrackerLookup trackerLookup = ZoneCache.trackerLookup();
                    ZoneState zoneState = zoneCache.zones.get(zoneId);
                    if(trackerLookup.h(zoneState)){
                        ZoneModelTracker tracker = trackerLookup.getTracker(zoneState, adNetworkZoneId);
                        if(tracker != null){
                            tracker.setHasFilled(true);
                            // Fill time is recorded in wall-clock milliseconds since the epoch.
                            tracker.setFillTimestamp(System.currentTimeMillis());
                        }
                    }
                }
                manager.sendRequestReport(zoneId);
                WaterfallManager waterfallManager = waterfallCallback.manager;
                AdRequestParameters parameters = waterfallCallback.parameters;
                waterfallManager.getClass();
                // Response handling is posted to the main thread rather than run on the current
                // thread.
                TapsellUtils.runOnMainThread(new AdResponseTask(waterfallManager, parameters));
                return;
            }
        }
    }


    /**
     * Valid only for kind 0, whose fields are the adapter, SDK, size and banner params in that
     * order.
     */
    private void loadBanner(){
        AppLovinBannerAdapter.startAdView((AppLovinBannerAdapter)this.adapter, (AppLovinSdk)this.sdk, (AppLovinAdSize)this.adSize, (StandardBannerAdRequestParams)this.requestParams);
    }
}
