// Stand-in for the Audience Network SDK (not to be had here): a rewarded video that loads and shows
// as PlacementAd does; showing it plays impression, completed, closed (impression, closed for a
// placement in AudienceNetworkAds.closeEarly).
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
        if (!AudienceNetworkAds.closeEarly.remove(placementId)) {
            listener.onRewardedVideoCompleted();
        }
        listener.onRewardedVideoClosed();
    }
}
