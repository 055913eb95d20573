/*
 * Registry of ad networks keyed by their enum, holding at most one network per enum value.
 */
package network;

import app.ads.core.AdNetwork;

import ir.tapsell.plus.model.AdNetworkEnum;

import java.util.EnumMap;
import java.util.Map;

/** The registered networks. */
public class AdNetworkManager {
    private final Map<AdNetworkEnum, AdNetwork> adNetworks = new EnumMap<>(AdNetworkEnum.class);

    public void register(AdNetwork adNetwork) {
        // A second network with the same enum replaces the first; getAdNetwork returns null for
        // one never registered.
        adNetworks.put(adNetwork.adNetworkEnum, adNetwork);
    }

    public AdNetwork getAdNetwork(AdNetworkEnum adNetworkEnum) {
        return adNetworks.get(adNetworkEnum);
    }
}
