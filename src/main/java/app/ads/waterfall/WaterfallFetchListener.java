package app.ads.waterfall;

/** Waterfall fetch result: onFetched() stored, onFetchFailed(message) failed. */
public class WaterfallFetchListener {
    public void onFetched() {
    }

    public void onFetchFailed(String message) {
    }
}
