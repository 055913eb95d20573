package app.ads.waterfall;

// Background refresh of the cached waterfall; the results are not handled here.
public class WaterfallFetchCallback extends WaterfallFetchListener {

    /**
     * The constructor ignores the manager and keeps no reference to it.
     */
    public WaterfallFetchCallback(WaterfallManager manager) {
    }
}
