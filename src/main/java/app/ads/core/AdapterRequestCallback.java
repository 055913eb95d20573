package app.ads.core;

/** An adapter's load result for one network request. */
public interface AdapterRequestCallback {
    void onRequestFailed(AdError error);

    void onAdAvailable(AdLoadEvent event);
}
