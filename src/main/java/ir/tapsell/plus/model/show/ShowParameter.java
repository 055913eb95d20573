/*
 * Carries one show call: the local id, ad type and caller's listener are fixed at construction,
 * while the backend zone id and the chosen network entry are filled in later through setters.
 * createAdNetworkShowParams builds the input the chosen adapter is given to show.
 */
package ir.tapsell.plus.model.show;

import android.app.Activity;

import app.ads.core.AdLoadEvent;

import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.ZoneModel;

/** One show: the request's local id (the response id), the network entry chosen, and the caller's listener. */
public class ShowParameter {
    private final String zoneLocalId;
    private final AdTypeEnum adType;
    private final AdShowListener listener;
    /**
     * Both stay null until setZoneId or setZoneModel is called, so reading them earlier yields
     * null.
     */
    private String zoneId;
    private ZoneModel zoneModel;

    public ShowParameter(String zoneLocalId, AdTypeEnum adType, AdShowListener listener) {
        this.zoneLocalId = zoneLocalId;
        this.adType = adType;
        this.listener = listener;
    }

    public String getZoneLocalId() {
        return zoneLocalId;
    }

    public AdTypeEnum getAdType() {
        return adType;
    }

    public AdShowListener getListener() {
        return listener;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public ZoneModel getZoneModel() {
        return zoneModel;
    }

    public void setZoneModel(ZoneModel zoneModel) {
        this.zoneModel = zoneModel;
    }

    /**
     * Builds only from its arguments; StandardBannerShowParameter overrides it to attach its
     * container.
     */
    public AdNetworkShowParams createAdNetworkShowParams(Activity activity, String adNetworkZoneId, AdLoadEvent adResponse) {
        return new AdNetworkShowParams(activity, adNetworkZoneId, adResponse);
    }
}
