package ir.tapsell.plus.adNetworks.tapsell;

import android.app.Activity;
import android.content.Context;

import ads.core.AdLoadListener;

import app.ads.core.AdNetwork;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;
import ir.tapsell.plus.RemoteConfig;
import ir.tapsell.sdk.Tapsell;

/** The Tapsell network: here its standard banner, and its consent entry. */
public class TapsellAdNetwork extends AdNetwork {
    public TapsellAdNetwork() {
        adNetworkEnum = AdNetworkEnum.TAPSELL;
    }

    /** Hands the consent choice to the Tapsell SDK. */
    public static void setConsent(Context context, boolean consent) {
        if (RemoteConfig.isClassAvailable("ir.tapsell.sdk.Tapsell")) {
            Tapsell.setGDPRConsent(consent, context);
        }
    }

    @Override
    public boolean canRequestAd(Activity activity, AdRequestParameters parameters, AdLoadListener listener) {
        return true;
    }

    @Override
    public boolean canShowAd(Activity activity, ShowParameter showParameter) {
        return true;
    }

    /** No Tapsell interstitial adapter here: the request fails with "adapter is null". */
    @Override
    public void registerInterstitial(String zoneLocalId) {
    }

    @Override
    public void registerRewardedVideo(String zoneLocalId) {
    }

    @Override
    public void registerStandardBanner(String zoneLocalId) {
        networkListener.put(zoneLocalId, new TapsellStandardBanner());
    }
}
