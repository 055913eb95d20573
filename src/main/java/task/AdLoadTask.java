package task;

import app.ads.cache.ZoneCache;
import app.ads.core.AdLoadEvent;
import app.ads.core.AdNetwork;
import app.ads.waterfall.AdRequestCallback2;
import app.ads.waterfall.TrackerLookup;
import app.ads.waterfall.WaterfallManager;
import app.ads.waterfall.ZoneState;

import ir.tapsell.plus.e_2;
import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.ZoneModelTracker;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.u_2;

import network.AdNetworkRequestCallback;

/**
 * A network filled (kind 1): keeps the loaded ad, sets the zone ready, marks the tracker filled,
 * sends the request report and hands success to the caller. Same job as the fill branch of
 * ads.applovin.AppLovinLoadTask, which joins here once the AppLovin code builds.
 */
public final class AdLoadTask implements Runnable {
    private final AdNetworkRequestCallback requestCallback;
    private final String zoneId;
    private final GeneralAdRequestParams params;
    private final AdLoadEvent response;
    private final int kind;

    public AdLoadTask(AdNetworkRequestCallback requestCallback, String zoneId, GeneralAdRequestParams params, AdLoadEvent response, int kind) {
        this.requestCallback = requestCallback;
        this.zoneId = zoneId;
        this.params = params;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdNetwork adNetwork = requestCallback.adNetwork;
        adNetwork.loadEvents.put(zoneId, response);
        AdRequestCallback2 waterfallCallback = (AdRequestCallback2) params.getAdNetworksCallback();
        WaterfallManager manager = waterfallCallback.manager;
        manager.setRequestState(zoneId, RequestStateEnum.IS_READY);
        ZoneCache zoneCache = ZoneCache.getInstance();
        if (zoneCache.zones.containsKey(zoneId)) {
            TrackerLookup trackerLookup = ZoneCache.trackerLookup();
            ZoneState zoneState = zoneCache.zones.get(zoneId);
            if (trackerLookup.h(zoneState)) {
                ZoneModelTracker tracker = trackerLookup.getTracker(zoneState, params.getAdNetworkZoneId());
                if (tracker != null) {
                    tracker.setHasFilled(true);
                    tracker.setFillTimestamp(System.currentTimeMillis());
                }
            }
        }
        manager.sendRequestReport(zoneId);
        u_2.g(new e_2(manager, waterfallCallback.parameters));
    }
}
