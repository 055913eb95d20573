package app.ads.core;

/** Takes a network's show error. */
public interface AdNetworkListener {
    void onShowError(AdError error);
}
