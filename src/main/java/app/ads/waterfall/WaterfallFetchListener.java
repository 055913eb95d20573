package app.ads.waterfall;

/** Waterfall fetch result: f() stored, g(message) failed. */
public class WaterfallFetchListener {
    public void f() {
    }

    public void g(String message) {
    }
}
