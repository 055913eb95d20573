/*
 * Delivers one show event to the caller's listener when posted, wrapping the request's local id in
 * a new TapsellPlusAdModel.
 */
package app.ads.waterfall;

import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.show.ShowParameter;

/** Posted show events to the caller's listener: 0 closed, 1 rewarded, 2 opened. */
public final class ShowEventTask implements Runnable {
    private final ShowParameter showParameter;
    private final int kind;

    public ShowEventTask(ShowParameter showParameter, int kind) {
        this.showParameter = showParameter;
        this.kind = kind;
    }

    @Override
    public void run() {
        TapsellPlusAdModel model = new TapsellPlusAdModel(showParameter.getZoneLocalId());
        switch (kind) {
            case 0:
                showParameter.getListener().onClosed(model);
                return;
            case 1:
                showParameter.getListener().onRewarded(model);
                return;
            // Every kind other than 0 and 1 counts as opened, so kind 2 and any unexpected value
            // both call onOpened.
            default:
                showParameter.getListener().onOpened(model);
        }
    }
}
