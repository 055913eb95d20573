/*
 * Returns the waterfall zone list of a ZoneState only when h(zoneState) is true and that state has
 * a waterfall; otherwise it returns null.
 */
package app.ads.waterfall;

import androidx.emoji2.text.l_2;

import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.model.ZoneModel;

import java.util.List;

public class WaterfallResponse extends l_2 {
    public List<ZoneModel> getWaterfallZones(ZoneState zoneState) {
        WaterfallModel waterfallModel = null;
        if (h(zoneState)) {
            waterfallModel = zoneState.waterfall;
        }
        if (waterfallModel != null) {
            return waterfallModel.getWaterfall();
        } else {
            return null;
        }
    }
}
