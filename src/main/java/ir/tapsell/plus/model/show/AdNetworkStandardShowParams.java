package ir.tapsell.plus.model.show;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads.core.AdLoadEvent;

/** What a banner adapter gets to show its loaded banner: also the container. */
public class AdNetworkStandardShowParams extends AdNetworkShowParams {
    private final ViewGroup adContainer;

    public AdNetworkStandardShowParams(Activity activity, String adNetworkZoneId, AdLoadEvent adResponse, ViewGroup adContainer) {
        super(activity, adNetworkZoneId, adResponse);
        this.adContainer = adContainer;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }
}
