/*
 * Runnable that tells a waterfall show callback the requested network has no registration, using
 * the enum and zone id it was given.
 */
package network;

import app.ads.core.AdError;
import app.ads.waterfall.WaterfallShowCallback;

import ir.tapsell.plus.model.AdNetworkEnum;

/** Posted show error: the network is not registered. */
public final class AdNetworkShowTask implements Runnable {
    private final AdNetworkManager manager;
    private final AdNetworkEnum adNetwork;
    private final String adNetworkZoneId;
    private final WaterfallShowCallback showCallback;

    public AdNetworkShowTask(AdNetworkManager manager, AdNetworkEnum adNetwork, String adNetworkZoneId, WaterfallShowCallback showCallback) {
        this.manager = manager;
        this.adNetwork = adNetwork;
        this.adNetworkZoneId = adNetworkZoneId;
        this.showCallback = showCallback;
    }

    @Override
    public void run() {
        // The enum prints its constant name, so AD_MOB yields "AD_MOB is not registered".
        showCallback.onShowError(new AdError(adNetworkZoneId, adNetwork, adNetwork + " is not registered"));
    }
}
