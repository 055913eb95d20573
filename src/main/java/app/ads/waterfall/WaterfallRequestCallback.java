/*
 * Handles a failed network request in one waterfall run, holding that request's manager,
 * parameters and activity. onRequestError writes the failure onto the tracker for the failing
 * network zone id in the request's cached zone state, then calls chooseAdNetwork to move on. The
 * load path reads the same manager and parameters to send reports and queue the next step.
 */
package app.ads.waterfall;

import android.app.Activity;

import ir.tapsell.plus.model.ZoneModelTracker;
import ir.tapsell.plus.model.request.AdRequestParameters;

import ads.core.AdLoadListener;

import app.ads.cache.ZoneCache;
import app.ads.core.AdError;

public class WaterfallRequestCallback extends AdLoadListener {
    public final WaterfallManager manager;
    public final AdRequestParameters parameters;
    public final Activity activity;

    public WaterfallRequestCallback(WaterfallManager manager, AdRequestParameters parameters, Activity activity) {
        this.manager = manager;
        this.parameters = parameters;
        this.activity = activity;
    }

    /**
     * Records the error on the tracker for the failing network zone id, then moves on to the next
     * untried network. The chain ends because each network is marked tried before it is requested.
     */
    @Override
    public void onRequestError(AdError adError) {
        String zoneLocalId = parameters.getZoneLocalId();
        ZoneCache cache = ZoneCache.getInstance();
        // Each guard (zone is cached, state is non-null, a tracker matches) skips only the
        // recording, and the waterfall still moves on below.
        if (cache.zones.containsKey(zoneLocalId)) {
            TrackerLookup lookup = ZoneCache.trackerLookup();
            ZoneState zoneState = cache.zones.get(zoneLocalId);
            if (lookup.h(zoneState)) {
                ZoneModelTracker tracker = lookup.getTracker(
                        zoneState,
                        adError.getZoneId());
                if (tracker != null) {
                    tracker.setHasErrorInRequest(true);
                    tracker.setRequestErrorMessage(adError.getErrorMessage());
                    tracker.setRequestErrorCode(adError.getErrorCode());
                    // Wall-clock milliseconds at the moment the error is recorded.
                    tracker.setRequestErrorTimestamp(System.currentTimeMillis());
                }
            }
        }

        // Runs even when nothing was recorded, with the same parameters, so a missing zone state
        // never stops the request from moving on.
        manager.chooseAdNetwork(activity, parameters);
    }
}
