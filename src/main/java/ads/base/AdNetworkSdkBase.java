package ads.base;

import app.ads.waterfall.ShowEventTask;

import app.ad.adapter.AdNetworkAdapter;
import app.ads.core.AdError;
import app.ads.core.AdLoadEvent;
import app.ads.core.AdapterRequestCallback;
import app.ads.waterfall.WaterfallShowCallback;
import app.tapsell.util.TapsellUtils;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;

/** A full-screen adapter: 0 interstitial, 1 rewarded video. */
public class AdNetworkSdkBase extends AdNetworkAdapter {
    public final int adKind;

    public AdNetworkSdkBase(int adKind) {
        this.adKind = adKind;
    }

    /** The waterfall's request and show reach requestAd / showAd (the names the AppLovin adapters override). */
    @Override
    public void onRequestPrepared(GeneralAdRequestParams requestParams, AdapterRequestCallback callback) {
        requestAd(requestParams, callback);
    }

    public void requestAd(GeneralAdRequestParams requestParams, AdapterRequestCallback callback) {
        super.onRequestPrepared(requestParams, callback);
    }

    @Override
    public void onShowPrepared(AdNetworkShowParams showParams) {
        showAd(showParams);
    }

    public void showAd(AdNetworkShowParams showParams) {
        super.onShowPrepared(showParams);
    }

    public void notifyLoad(AdLoadEvent event) {
        requestNetworkAd(event);
    }

    public void notifyLoadError(AdError error) {
        onAdRequest(error);
    }

    public void notifyShowError(AdError error) {
        notifyAdEvent(error);
    }

    /** The ad earned its reward: tells the caller's show listener. */
    public void notifyRewarded() {
        if (networkListener != null) {
            TapsellUtils.runOnMainThread(new ShowEventTask(((WaterfallShowCallback) networkListener).showParameter, 1));
        }
    }

    /** The ad was closed: tells the caller's show listener. */
    public void notifyClosed() {
        if (networkListener != null) {
            TapsellUtils.runOnMainThread(new ShowEventTask(((WaterfallShowCallback) networkListener).showParameter, 0));
        }
    }
}
