package app.ads.waterfall;

import androidx.activity.result.c_2;

// Background refresh of the cached waterfall; the results are not handled here.
public class WaterfallFetchCallback extends c_2 {

    /**
     * The constructor ignores the manager and keeps no reference to it.
     */
    public WaterfallFetchCallback(WaterfallManager manager) {
    }
}
