package ir.tapsell.plus.adNetworks.tapsell;

import android.app.Activity;

import ads.core.AdLoadListener;

import app.ads.core.AdNetwork;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

/** The Tapsell network: here its standard banner only. */
public class d_2 extends AdNetwork {
    public d_2() {
        adNetworkEnum = AdNetworkEnum.TAPSELL;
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
        networkListener.put(zoneLocalId, new b_2());
    }
}
