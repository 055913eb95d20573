package ir.tapsell.plus;

import network.AdNetworkManager;

/** The network registry's accessor. */
public class i_2 {
    private static final AdNetworkManager manager = new AdNetworkManager();

    public static AdNetworkManager b() {
        return manager;
    }
}
