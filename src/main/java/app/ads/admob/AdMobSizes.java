/*
 * Maps a banner type to the matching AdMob AdSize constant, with one case for each supported
 * dimension.
 */
package app.ads.admob;

import com.google.android.gms.ads.AdSize;

import ir.tapsell.plus.TapsellPlusBannerType;

/** The AdMob size of a banner type; null where AdMob has none. */
public class AdMobSizes {
    public static AdSize toAdSize(TapsellPlusBannerType bannerType) {
        switch (bannerType) {
            case BANNER_320x50:
                return AdSize.BANNER;
            case BANNER_320x100:
                return AdSize.LARGE_BANNER;
            case BANNER_300x250:
                return AdSize.MEDIUM_RECTANGLE;
            case BANNER_468x60:
                return AdSize.FULL_BANNER;
            case BANNER_728x90:
                return AdSize.LEADERBOARD;
            case BANNER_160x600:
                return AdSize.WIDE_SKYSCRAPER;
            // Any unlisted banner type returns null, so callers must check the result. A null
            // bannerType throws NullPointerException at the switch.
            default:
                return null;
        }
    }
}
