/*
 * Carries one ad request from the caller: the local id its run state is kept under, the backend
 * zone id, the ad type and the callback to answer. createGeneralAdRequestParams turns it into the
 * per-network input an adapter receives.
 */
package ir.tapsell.plus.model.request;

import android.app.Activity;

import app.ads.waterfall.WaterfallRequestCallback;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.model.AdTypeEnum;

/** One request: the backend zone, the local id its run state is kept under, and the caller's callback. */
public class AdRequestParameters {
    private final String zoneLocalId;
    private final String zoneId;
    private final AdTypeEnum adType;
    private final AdRequestCallback callback;

    public AdRequestParameters(String zoneLocalId, String zoneId, AdTypeEnum adType, AdRequestCallback callback) {
        this.zoneLocalId = zoneLocalId;
        this.zoneId = zoneId;
        this.adType = adType;
        this.callback = callback;
    }

    public String getZoneLocalId() {
        return zoneLocalId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public AdTypeEnum getAdType() {
        return adType;
    }

    public AdRequestCallback getCallback() {
        return callback;
    }

    /**
     * Builds only from its arguments, not from this object's fields; subclasses override it to add
     * their own data, as the banner version adds its banner type.
     */
    public GeneralAdRequestParams createGeneralAdRequestParams(Activity activity, String adNetworkZoneId, AdTypeEnum adType, WaterfallRequestCallback adNetworksCallback) {
        return new GeneralAdRequestParams(activity, adNetworkZoneId, adType, adNetworksCallback);
    }
}
