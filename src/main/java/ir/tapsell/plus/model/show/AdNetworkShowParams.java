/*
 * What one network's adapter receives to show an ad it already loaded: the activity to show in,
 * its own zone id and the load event from the earlier request. ShowParameter creates it, and the
 * banner subclass adds a container.
 */
package ir.tapsell.plus.model.show;

import android.app.Activity;

import app.ads.core.AdLoadEvent;

/** What an adapter gets to show its loaded ad. */
public class AdNetworkShowParams {
    private final Activity activity;
    private final String adNetworkZoneId;
    private final AdLoadEvent adResponse;

    public AdNetworkShowParams(Activity activity, String adNetworkZoneId, AdLoadEvent adResponse) {
        this.activity = activity;
        this.adNetworkZoneId = adNetworkZoneId;
        this.adResponse = adResponse;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }

    public AdLoadEvent getAdResponse() {
        return adResponse;
    }
}
