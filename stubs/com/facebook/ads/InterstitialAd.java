// Stand-in for the Audience Network SDK (not to be had here): an interstitial that loads and shows
// as PlacementAd does; showing it is displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends PlacementAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    void onLoaded() {
        listener.onAdLoaded(this);
    }

    @Override
    void onLoadError(AdError error) {
        listener.onError(this, error);
    }

    @Override
    void onPlayed() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
