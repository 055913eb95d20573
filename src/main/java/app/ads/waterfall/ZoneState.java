/*
 * Holds one zone's backend id, cached waterfall, request state and per-network trackers; a new
 * instance starts at SEND_REQUEST with no trackers.
 */
package app.ads.waterfall;

import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.model.ZoneModelTracker;

import java.util.LinkedHashMap;

public class ZoneState {
    public String zoneId;

    public WaterfallModel waterfall;

    public RequestStateEnum requestState;

    /**
     * Insertion order decides which network the waterfall tries next.
     */
    public final LinkedHashMap<String, ZoneModelTracker> trackers;

    public ZoneState(String zoneId, WaterfallModel waterfall) {
        this.zoneId = zoneId;
        this.waterfall = waterfall;
        this.requestState = RequestStateEnum.SEND_REQUEST;
        this.trackers = new LinkedHashMap<>();
    }
}
