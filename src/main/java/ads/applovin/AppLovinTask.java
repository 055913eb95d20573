/*
 * Carries one of two AppLovin jobs in three untyped fields, chosen by kind. Kind 2 passes the SDK,
 * the request params and the load listener to loadInterstitial. Any other kind reads the fields as
 * the banner adapter, the loaded response and the show params, and puts the banner's view into the
 * show container.
 */
package ads.applovin;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import app.ads.core.AdError;
import app.ads.core.AdShowEvent;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.GeneralAdRequestParams;
import ir.tapsell.plus.model.show.AdNetworkStandardShowParams;

/** Posted AppLovin work: 2 loads an interstitial, 3 puts a loaded banner into its container. */
public final class AppLovinTask implements Runnable {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public AppLovinTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only 2 is tested, so any other value takes the banner path, not just 3. Fields of the
        // wrong type throw ClassCastException at the casts.
        if (kind == 2) {
            AppLovinInterstitialAdapter.loadInterstitial((AppLovinSdk) first, (GeneralAdRequestParams) second, (AppLovinAdLoadListener) third);
            return;
        }
        AppLovinBannerAdapter adapter = (AppLovinBannerAdapter) first;
        AppLovinAdResponse response = (AppLovinAdResponse) second;
        AdNetworkStandardShowParams showParams = (AdNetworkStandardShowParams) third;
        // As with the Tapsell banner, only an empty container takes the banner.
        if (showParams.getAdContainer().getChildCount() == 0) {
            showParams.getAdContainer().addView(response.adView);
            adapter.onShowAd(new AdShowEvent(showParams.getAdNetworkZoneId()));
            // The error path below leaves adShown untouched, so the flag is set only after a
            // banner has actually been added to the container.
            adapter.adShown = true;
            return;
        }
        adapter.notifyShowError(new AdError(showParams.getAdNetworkZoneId(), AdNetworkEnum.APPLOVIN, "adContainer should not have child!"));
    }
}
