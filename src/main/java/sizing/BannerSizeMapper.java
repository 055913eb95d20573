package sizing;

import com.applovin.sdk.AppLovinAdSize;

import ir.tapsell.plus.TapsellPlusBannerType;

/** The AppLovin size of a banner type; null where AppLovin has none. */
public class BannerSizeMapper {
    public static AppLovinAdSize toAppLovinSize(TapsellPlusBannerType bannerType) {
        switch (bannerType) {
            case BANNER_320x50:
                return AppLovinAdSize.BANNER;
            case BANNER_300x250:
                return AppLovinAdSize.MREC;
            case BANNER_728x90:
                return AppLovinAdSize.LEADER;
            default:
                return null;
        }
    }
}
