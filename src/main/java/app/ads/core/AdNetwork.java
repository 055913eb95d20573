/*
 * Base class for one ad network's state per request. networkListener maps a request's local id to
 * its adapter, and loadEvents maps the same id to the loaded ad. createAdapter picks a register
 * method by ad type, and that method fills networkListener. showAd later looks up the adapter and
 * the loaded event by the same local id. Subclasses supply the availability gates and the register
 * methods.
 */
package app.ads.core;

import android.app.Activity;

import ads.core.AdLoadListener;

import app.ads.banner.BannerShowTask;

import app.ad.adapter.AdNetworkAdapter;
import app.tapsell.util.TapsellUtils;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

import java.util.HashMap;
import java.util.Map;

/** One registered network: its adapters and loaded ads, both keyed by the request's local id. */
public abstract class AdNetwork {
    public AdNetworkEnum adNetworkEnum;
    public final Map<String, AdNetworkAdapter> networkListener = new HashMap<>();
    /**
     * The fill-report path fills this map when a load succeeds, before it marks the zone ready.
     */
    public final Map<String, AdLoadEvent> loadEvents = new HashMap<>();

    public abstract boolean canRequestAd(Activity activity, AdRequestParameters parameters, AdLoadListener listener);

    public abstract boolean canShowAd(Activity activity, ShowParameter showParameter);

    public abstract void registerInterstitial(String zoneLocalId);

    public abstract void registerRewardedVideo(String zoneLocalId);

    /** A network without a standard banner registers none, and the request fails with "adapter is null". */
    public void registerStandardBanner(String zoneLocalId) {
    }

    public AdNetworkAdapter getAdapter(String zoneLocalId) {
        return networkListener.get(zoneLocalId);
    }

    /**
     * Any other ad type registers nothing, so getAdapter later returns null for that local id.
     */
    public void createAdapter(AdTypeEnum adType, String zoneLocalId) {
        if (adType == AdTypeEnum.INTERSTITIAL) {
            registerInterstitial(zoneLocalId);
        } else if (adType == AdTypeEnum.REWARDED_VIDEO) {
            registerRewardedVideo(zoneLocalId);
        } else if (adType == AdTypeEnum.STANDARD) {
            registerStandardBanner(zoneLocalId);
        }
    }

    public void showAd(Activity activity, ShowParameter showParameter, String adNetworkZoneId, AdTypeEnum adType, AdNetworkListener listener) {
        AdNetworkAdapter adapter = getAdapter(showParameter.getZoneLocalId());
        // A failed gate or a missing adapter is reported through a posted BannerShowTask with kind
        // 0 instead of throwing, and nothing is shown.
        if (!canShowAd(activity, showParameter) || adapter == null) {
            TapsellUtils.runOnMainThread(new BannerShowTask(this, listener, adNetworkZoneId, 0));
            return;
        }
        // Set before onShowPrepared so the adapter can report show errors and events during that
        // call.
        adapter.networkListener = listener;
        // If no ad was loaded for this local id, loadEvents.get returns null and that null goes
        // into the show params.
        adapter.onShowPrepared(showParameter.createAdNetworkShowParams(activity, adNetworkZoneId, loadEvents.get(showParameter.getZoneLocalId())));
    }
}
