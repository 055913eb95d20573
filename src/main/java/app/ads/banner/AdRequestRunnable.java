/*
 * Reports later that a network is not registered: when run, it passes the waiting waterfall
 * callback an AdError built from the network zone id and the network.
 */
package app.ads.banner;

import app.ads.core.AdError;
import app.ads.waterfall.WaterfallRequestCallback;

import ir.tapsell.plus.model.AdNetworkEnum;

/** Posted request error (kind 1): the network is not registered. */
public final class AdRequestRunnable implements Runnable {
    private final WaterfallRequestCallback callback;
    private final String adNetworkZoneId;
    private final AdNetworkEnum adNetwork;
    private final int kind;

    public AdRequestRunnable(WaterfallRequestCallback callback, String adNetworkZoneId, AdNetworkEnum adNetwork, int kind) {
        this.callback = callback;
        this.adNetworkZoneId = adNetworkZoneId;
        this.adNetwork = adNetwork;
        this.kind = kind;
    }

    @Override
    public void run() {
        // With the default enum toString, APPLOVIN gives the message "APPLOVIN is not registered".
        // onRequestError then marks the tracker and moves the waterfall to the next network.
        callback.onRequestError(new AdError(adNetworkZoneId, adNetwork, adNetwork + " is not registered"));
    }
}
