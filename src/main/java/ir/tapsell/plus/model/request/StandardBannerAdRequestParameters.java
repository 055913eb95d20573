/*
 * Banner form of a request: the constructor fixes the ad type to STANDARD and keeps the banner
 * type, so each network's parameters can carry it along.
 */
package ir.tapsell.plus.model.request;

import android.app.Activity;

import app.ads.waterfall.WaterfallRequestCallback;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.model.AdTypeEnum;

public class StandardBannerAdRequestParameters extends AdRequestParameters {
    private final TapsellPlusBannerType bannerType;

    public StandardBannerAdRequestParameters(String zoneLocalId, String zoneId, TapsellPlusBannerType bannerType, AdRequestCallback callback) {
        super(zoneLocalId, zoneId, AdTypeEnum.STANDARD, callback);
        this.bannerType = bannerType;
    }

    public TapsellPlusBannerType getBannerType() {
        return bannerType;
    }

    /**
     * Ignores the adType argument, since banner params are always STANDARD, and passes the stored
     * banner type into the per-network banner parameters.
     */
    @Override
    public GeneralAdRequestParams createGeneralAdRequestParams(Activity activity, String adNetworkZoneId, AdTypeEnum adType, WaterfallRequestCallback adNetworksCallback) {
        return new StandardBannerAdRequestParams(activity, adNetworkZoneId, adNetworksCallback, bannerType);
    }
}
