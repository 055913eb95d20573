/*
 * A deferred action chosen by kind; its two arguments are typed as Object and cast inside run
 * according to that kind.
 */
package ir.tapsell.plus;

import app.ads.banner.AdMobStandardBanner;
import app.ads.core.AdError;
import app.ads.core.AdNetwork;

import ir.tapsell.plus.model.TapsellPlusErrorModel;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParams;
import ir.tapsell.plus.model.show.ShowParameter;

/** Posted errors: 6 a network without an adapter for the request, 8 the caller's show error; 3 loads an AdMob banner. */
public final class AdTask implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    /**
     * first and second must match the kind's expected types, or run throws ClassCastException.
     * Kind 6 takes a network and request params, kind 3 a banner and banner params, and kind 8 a
     * show parameter and a message.
     */
    public AdTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                AdNetwork adNetwork = (AdNetwork) first;
                GeneralAdRequestParams params = (GeneralAdRequestParams) second;
                // The error carries the request's network zone id and the network's enum.
                params.getAdNetworksCallback().onRequestError(new AdError(params.getAdNetworkZoneId(), adNetwork.adNetworkEnum, "adapter is null"));
                return;
            }
            case 3:
                AdMobStandardBanner.requestBanner((AdMobStandardBanner) first, (StandardBannerAdRequestParams) second);
                return;
            case 8:
                ((ShowParameter) first).getListener().onError(new TapsellPlusErrorModel((String) second));
                return;
            // Any other kind does nothing.
            default:
        }
    }
}
