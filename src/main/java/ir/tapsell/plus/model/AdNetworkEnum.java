/*
 * Identifies the ad network behind each waterfall entry, tracker and report item.
 */
package ir.tapsell.plus.model;

public enum AdNetworkEnum {
    APPLOVIN, FACEBOOK, VUNGLE, AD_MOB, TAPSELL
}
