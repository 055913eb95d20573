/*
 * Adapter for the Tapsell standard banner. requestAd loads a banner view and reports it wrapped in
 * a TapsellBannerResponse, or reports the load error. showAd accepts only such a response and
 * passes a BannerShowTask, which places the view, to TapsellUtils.runOnMainThread.
 */
package ir.tapsell.plus.adNetworks.tapsell;

import android.view.View;

import app.ads.adapter.StandardBannerAdapter;
import app.ads.banner.BannerShowTask;
import app.ads.core.AdError;
import app.ads.core.AdapterRequestCallback;
import app.tapsell.util.TapsellUtils;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

import standin.TapsellBannerAd;

/** The Tapsell standard banner: loads its view, and BannerShowTask puts it into the container. */
public class TapsellStandardBanner extends StandardBannerAdapter {
    @Override
    public void requestAd(StandardBannerAdRequestParams params, AdapterRequestCallback callback) {
        // The callback and adShown are reset before each load, so a new request starts out
        // unshown.
        requestCallback = callback;
        adShown = false;
        TapsellBannerAd.load(params.getActivity(), params.getAdNetworkZoneId(), new TapsellBannerAd.Listener() {
            @Override
            public void onLoaded(View bannerView) {
                notifyLoad(new TapsellBannerResponse(bannerView));
            }

            @Override
            public void onError(String message) {
                // Load errors carry the zone id and the loader's message.
                notifyLoadError(new AdError(params.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, message));
            }
        });
    }

    @Override
    public void showAd(AdNetworkStandardShowParams params) {
        // A response from another network is reported as a show error, and nothing is placed.
        if (!(params.getAdResponse() instanceof TapsellBannerResponse)) {
            notifyShowError(new AdError(params.getAdNetworkZoneId(), AdNetworkEnum.TAPSELL, "The Ad Response Is Not Instance of " + AdNetworkEnum.TAPSELL));
            return;
        }
        TapsellUtils.runOnMainThread(new BannerShowTask(this, (TapsellBannerResponse) params.getAdResponse(), params));
    }
}
