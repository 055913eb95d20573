/*
 * Finds one network zone's tracker in a zone state, giving null when h rejects the state or no
 * entry matches.
 */
package app.ads.waterfall;

import androidx.emoji2.text.l_2;

import ir.tapsell.plus.model.ZoneModelTracker;

import java.util.Optional;

public class TrackerLookup extends l_2 {

    public final ZoneModelTracker getTracker(ZoneState state, String networkZoneId) {
        return Optional.ofNullable(h(state) ? state.trackers : null).map(map -> map.get(networkZoneId)).orElse(null);
    }
}
