package app.ads.adapter;

import android.view.ViewGroup;

import app.ad.adapter.AdNetworkAdapter;
import app.ads.core.AdError;
import app.ads.core.AdLoadEvent;
import app.ads.core.AdapterRequestCallback;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkShowParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

/** A standard-banner adapter: the waterfall's request and show reach requestAd / showAd with the banner's params. */
public abstract class StandardBannerAdapter extends AdNetworkAdapter {
    /** Set once the banner is in its container. */
    public boolean adShown;

    public abstract void requestAd(StandardBannerAdRequestParams params, AdapterRequestCallback callback);

    public void showAd(AdNetworkStandardShowParams params) {
    }

    /** Empties the container; each network also frees its own view. */
    public void destroyAd(AdLoadEvent event, ViewGroup adContainer) {
        if (adContainer != null) adContainer.removeAllViews();
    }

    @Override
    public void onRequestPrepared(GeneralAdRequestParams requestParams, AdapterRequestCallback callback) {
        requestAd((StandardBannerAdRequestParams) requestParams, callback);
    }

    @Override
    public void onShowPrepared(AdNetworkShowParams showParams) {
        showAd((AdNetworkStandardShowParams) showParams);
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
}
