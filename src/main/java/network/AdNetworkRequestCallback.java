/*
 * Adapter callback for one network's request that hands each outcome to runOnMainThread: a failure
 * becomes a LoadErrorTask and an available ad becomes an AdLoadTask carrying this callback, the
 * zone id, the request params and the event.
 */
package network;

import app.ads.core.AdError;
import app.ads.core.AdLoadEvent;
import app.ads.core.AdNetwork;
import app.ads.core.AdapterRequestCallback;
import app.tapsell.util.TapsellUtils;

import ir.tapsell.plus.LoadErrorTask;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;

import ads.applovin.AdLoadTask;

/** One network request's result: a fill posts the fill task, an error goes back to the waterfall. */
public class AdNetworkRequestCallback implements AdapterRequestCallback {
    public final AdNetwork adNetwork;
    public final String zoneId;
    public final GeneralAdRequestParams requestParams;

    public AdNetworkRequestCallback(AdNetwork adNetwork, String zoneId, GeneralAdRequestParams requestParams) {
        this.adNetwork = adNetwork;
        this.zoneId = zoneId;
        this.requestParams = requestParams;
    }

    @Override
    public void onRequestFailed(AdError error) {
        // The error goes out through runOnMainThread rather than being handled on the adapter's
        // calling thread.
        TapsellUtils.runOnMainThread(new LoadErrorTask(requestParams, error, 5));
    }

    @Override
    public void onAdAvailable(AdLoadEvent event) {
        TapsellUtils.runOnMainThread(new AdLoadTask(this, zoneId, requestParams, event, 1));
    }
}
