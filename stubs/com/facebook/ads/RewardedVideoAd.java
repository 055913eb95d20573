// Stand-in for the Audience Network SDK (not to be had here): a rewarded video that loads and shows
// as PlacementAd does; showing it plays impression, completed, closed.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends PlacementAd {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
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
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
