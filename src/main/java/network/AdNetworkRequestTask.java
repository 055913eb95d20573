/*
 * Runnable that reports a refused request to the waterfall callback, building the error from the
 * network's enum and the zone id it was given.
 */
package network;

import app.ads.core.AdError;
import app.ads.core.AdNetwork;
import app.ads.waterfall.WaterfallRequestCallback;

/** Posted request error (kind 0): the network refused the request. */
public final class AdNetworkRequestTask implements Runnable {
    private final AdNetwork adNetwork;
    private final WaterfallRequestCallback callback;
    private final String adNetworkZoneId;
    private final int kind;

    public AdNetworkRequestTask(AdNetwork adNetwork, WaterfallRequestCallback callback, String adNetworkZoneId, int kind) {
        this.adNetwork = adNetwork;
        this.callback = callback;
        this.adNetworkZoneId = adNetworkZoneId;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The enum prints its constant name, so for VUNGLE the text reads "VUNGLE can not
        // request".
        callback.onRequestError(new AdError(adNetworkZoneId, adNetwork.adNetworkEnum, adNetwork.adNetworkEnum + " can not request"));
    }
}
