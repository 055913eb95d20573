/*
 * Banner show call whose type is fixed to STANDARD and which also holds the view group the banner
 * goes into.
 */
package ir.tapsell.plus.model.show;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads.core.AdLoadEvent;

import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.model.AdTypeEnum;

/** One banner show: also the container the banner goes into. */
public class StandardBannerShowParameter extends ShowParameter {
    private final ViewGroup adContainer;

    public StandardBannerShowParameter(String zoneLocalId, ViewGroup adContainer, AdShowListener listener) {
        super(zoneLocalId, AdTypeEnum.STANDARD, listener);
        this.adContainer = adContainer;
    }

    /**
     * Returns the banner show params so the adapter receives the container along with the load
     * event.
     */
    @Override
    public AdNetworkShowParams createAdNetworkShowParams(Activity activity, String adNetworkZoneId, AdLoadEvent adResponse) {
        return new AdNetworkStandardShowParams(activity, adNetworkZoneId, adResponse, adContainer);
    }
}
