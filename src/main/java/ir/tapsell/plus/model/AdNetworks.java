package ir.tapsell.plus.model;

/** The networks as the public init listener names them. */
public enum AdNetworks {
    APPLOVIN, FACEBOOK, VUNGLE, AD_MOB, TAPSELL
}
