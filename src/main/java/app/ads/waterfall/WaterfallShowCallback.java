/*
 * Handles a show error from one network in a waterfall. It records the error on the zone's
 * tracker, then asks the WaterfallManager to show the ad again with the same activity and show
 * parameter.
 */
package app.ads.waterfall;

import android.app.Activity;
import android.util.Log;

import ir.tapsell.plus.model.ZoneModelTracker;
import ir.tapsell.plus.model.show.ShowParameter;

import app.ads.cache.ZoneCache;
import app.ads.core.AdError;
import app.ads.core.AdNetworkListener;
import app.tapsell.util.AdLog;

public class WaterfallShowCallback implements AdNetworkListener {
    public final WaterfallManager manager;
    public final ShowParameter showParameter;
    public final Activity activity;

    public WaterfallShowCallback(WaterfallManager manager, ShowParameter showParameter, Activity activity) {
        this.manager = manager;
        this.showParameter = showParameter;
        this.activity = activity;
    }

    @Override
    public void onShowError(AdError error) {
        AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("WaterfallManager"), "onError", null);

        // Tracking
        WaterfallManager waterfallManager = manager;
        String zoneLocalId = showParameter.getZoneLocalId();

        waterfallManager.getClass();

        // Getting ZoneState
        ZoneCache cache = ZoneCache.getInstance();
        // Tracking is skipped when the local zone id is not cached, when h rejects the state, or
        // when no tracker matches the failing zone id. The showAd call below runs in every case.
        if (cache.zones.containsKey(zoneLocalId))
        {
            TrackerLookup zoneModelTrackerManager = ZoneCache.trackerLookup();
            ZoneState zoneState = cache.zones.get(zoneLocalId);

            ZoneModelTracker zoneModelTracker = null;

            if (zoneModelTrackerManager.h(zoneState))
            {
                // The tracker is looked up by the zone id carried in the error, which is the
                // network zone that failed, not the local zone id.
                zoneModelTracker = zoneModelTrackerManager.getTracker(zoneState, error.getZoneId());
            }

            if (zoneModelTracker != null)
            {
                zoneModelTracker.setHasErrorInShow(true);

                zoneModelTracker.setShowErrorMessage(error.getErrorMessage());
                zoneModelTracker.setShowErrorCode(error.getErrorCode());
                // The error fields are recorded together with the moment the error was handled, in
                // epoch milliseconds.
                zoneModelTracker.setShowErrorTimestamp(System.currentTimeMillis());
            }
        }

        manager.showAd(activity, showParameter);
    }
}
