/*
 * One AdNetworkManager built at class load; getManager returns it on every call.
 */
package ir.tapsell.plus;

import network.AdNetworkManager;

/** The network registry's accessor. */
public class AdNetworkRegistry {
    private static final AdNetworkManager manager = new AdNetworkManager();

    public static AdNetworkManager getManager() {
        return manager;
    }
}
