package app.ads.cache;

import androidx.emoji2.text.l_2;

import app.ads.waterfall.TrackerLookup;
import app.ads.waterfall.WaterfallResponse;
import app.ads.waterfall.ZoneState;

import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.ZoneModelTracker;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Each request's run state (waterfall, trackers), keyed by the request's local id. */
public class ZoneCache {
    private static final ZoneCache instance = new ZoneCache();
    private static final TrackerLookup trackerLookup = new TrackerLookup();
    private static final WaterfallResponse stateChecker = new WaterfallResponse();

    public final Map<String, ZoneState> zones = new HashMap<>();

    public static ZoneCache getInstance() {
        return instance;
    }

    public static TrackerLookup trackerLookup() {
        return trackerLookup;
    }

    public static l_2 stateChecker() {
        return stateChecker;
    }

    /** The waterfall entry with this network zone id; null when the id is null or not listed. */
    public ZoneModel pickZoneModel(String localId, String networkZoneId) {
        List<ZoneModel> waterfall = stateChecker.getWaterfallZones(zones.get(localId));
        if (networkZoneId == null || waterfall == null) {
            return null;
        }
        for (ZoneModel zoneModel : waterfall) {
            if (networkZoneId.equals(zoneModel.getZoneId())) {
                return zoneModel;
            }
        }
        return null;
    }

    /** One tracker per waterfall entry, in waterfall order, keyed by network zone id. */
    public void initTrackers(String localId) {
        ZoneState zoneState = zones.get(localId);
        List<ZoneModel> waterfall = stateChecker.getWaterfallZones(zoneState);
        if (waterfall != null) {
            for (ZoneModel zoneModel : waterfall) {
                zoneState.trackers.put(zoneModel.getZoneId(), new ZoneModelTracker(zoneModel.getName()));
            }
        }
    }

    public LinkedHashMap<String, ZoneModelTracker> getTrackers(String localId) {
        ZoneState zoneState = zones.get(localId);
        return trackerLookup.h(zoneState) ? zoneState.trackers : null;
    }
}
