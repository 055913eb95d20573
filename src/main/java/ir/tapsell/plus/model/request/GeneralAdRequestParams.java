/*
 * Per-network request input given to an adapter: the activity, that network's own zone id, the ad
 * type and the listener that receives the load result. Every field is fixed at construction.
 */
package ir.tapsell.plus.model.request;

import android.app.Activity;

import ads.core.AdLoadListener;

import ir.tapsell.plus.model.AdTypeEnum;

/** What an adapter gets for one network's request. */
public class GeneralAdRequestParams {
    private final Activity activity;
    private final String adNetworkZoneId;
    private final AdTypeEnum adType;
    /**
     * Typed as AdLoadListener, so the WaterfallRequestCallback handed over by AdRequestParameters
     * is accepted here.
     */
    private final AdLoadListener adNetworksCallback;

    public GeneralAdRequestParams(Activity activity, String adNetworkZoneId, AdTypeEnum adType, AdLoadListener adNetworksCallback) {
        this.activity = activity;
        this.adNetworkZoneId = adNetworkZoneId;
        this.adType = adType;
        this.adNetworksCallback = adNetworksCallback;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAdNetworkZoneId() {
        return adNetworkZoneId;
    }

    public AdLoadListener getAdNetworksCallback() {
        return adNetworksCallback;
    }
}
