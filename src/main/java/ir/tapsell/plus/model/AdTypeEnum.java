/*
 * The ad kinds a request can be for; banners always use STANDARD.
 */
package ir.tapsell.plus.model;

public enum AdTypeEnum {
    REWARDED_VIDEO, INTERSTITIAL, STANDARD
}
