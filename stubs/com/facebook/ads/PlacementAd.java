// Stand-in for the Audience Network SDK (not to be had here): what its placement ads share. loadAd
// calls back on the main thread (loaded, or an error when the placement is in
// AudienceNetworkAds.failLoad); show plays at once (false when the placement is in failShow).
package com.facebook.ads;

abstract class PlacementAd implements Ad {
    final String placementId;
    private boolean loaded;

    PlacementAd(String placementId) {
        this.placementId = placementId;
    }

    abstract void onLoaded();

    abstract void onLoadError(AdError error);

    abstract void onPlayed();

    public void loadAd() {
        AudienceNetworkAds.post(() -> {
            if (AudienceNetworkAds.failLoad.contains(placementId)) {
                onLoadError(new AdError("No fill"));
            } else {
                loaded = true;
                onLoaded();
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded || AudienceNetworkAds.failShow.contains(placementId)) {
            return false;
        }
        loaded = false;
        AudienceNetworkAds.post(this::onPlayed);
        return true;
    }
}
