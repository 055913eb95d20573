/*
 * Per-network banner request input: the general parameters with the type fixed to STANDARD, plus
 * the banner type taken from StandardBannerAdRequestParameters.
 */
package ir.tapsell.plus.model.request;

import android.app.Activity;

import ads.core.AdLoadListener;

import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.model.AdTypeEnum;

/** What a banner adapter gets for one network's request: also the banner type. */
public class StandardBannerAdRequestParams extends GeneralAdRequestParams {
    private final TapsellPlusBannerType bannerType;

    public StandardBannerAdRequestParams(Activity activity, String adNetworkZoneId, AdLoadListener adNetworksCallback, TapsellPlusBannerType bannerType) {
        // No adType parameter: every instance is STANDARD whatever the caller asked for.
        super(activity, adNetworkZoneId, AdTypeEnum.STANDARD, adNetworksCallback);
        this.bannerType = bannerType;
    }

    public TapsellPlusBannerType getTapsellPlusBannerType() {
        return bannerType;
    }
}
