/*
 * Forwards an ad network's load and show events to the waterfall and the request callback.
 * onRequestPrepared stores the request callback, and onAdRequest and requestNetworkAd do nothing
 * until it is set. Load errors and loaded ads are posted to the main thread as tasks built from
 * that callback's request parameters. Once networkListener is set, a shown ad marks its zone as
 * the waterfall winner and then finishes the show, while show errors go straight to the listener.
 */
package app.ad.adapter;

import ir.tapsell.plus.LoadErrorTask;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

import app.ads.waterfall.WaterfallManager;
import app.ads.waterfall.WaterfallShowCallback;

import ads.applovin.AdLoadTask;

import network.AdNetworkRequestCallback;
import app.ads.core.AdError;
import app.ads.core.AdShowEvent;
import app.ads.core.AdNetworkListener;
import app.ads.core.AdLoadEvent;
import app.ads.core.AdapterRequestCallback;
import app.tapsell.util.TapsellUtils;

public class AdNetworkAdapter {
    public AdNetworkListener networkListener;
    public AdapterRequestCallback requestCallback;


    /**
     * Only the callback is kept; later load results read the request parameters back from it, so
     * it must be an AdNetworkRequestCallback.
     */
    public void onRequestPrepared(GeneralAdRequestParams requestParams, AdapterRequestCallback callback) {
        requestCallback = callback;
    }

    public void onShowPrepared(AdNetworkShowParams showParams) {

    }

    public void onShowAd(AdShowEvent event) {
        if (networkListener != null) {
            // The listener must be a WaterfallShowCallback; any other implementation throws
            // ClassCastException here.
            WaterfallShowCallback showListener = (WaterfallShowCallback) networkListener;
            // The win is recorded before the show is finished, keyed by the zone's local id and
            // its zone model id.
            WaterfallManager.markWin(showListener.manager, showListener.showParameter.getZoneLocalId(), showListener.showParameter.getZoneModel().getZoneId());
            WaterfallManager.finishShowAd(showListener.manager, showListener.showParameter, true);
        }
    }

    public void onAdRequest(AdError adError) {
        if (requestCallback != null) {
            GeneralAdRequestParams requestParams = ((AdNetworkRequestCallback) requestCallback).requestParams;
            TapsellUtils.runOnMainThread(new LoadErrorTask(requestParams, adError, 5));
        }
    }

    public void requestNetworkAd(AdLoadEvent loadEvent) {
        if (requestCallback != null) {
            AdNetworkRequestCallback callback = (AdNetworkRequestCallback) requestCallback;
            TapsellUtils.runOnMainThread(new AdLoadTask(callback, callback.zoneId, callback.requestParams, loadEvent, 1));
        }
    }

    public void notifyAdEvent(AdError event) {
        if (networkListener != null) {
            networkListener.onShowError(event);
        }
    }
}
