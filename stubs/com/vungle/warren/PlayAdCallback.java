// Stand-in for the Vungle SDK (not to be had here).
package com.vungle.warren;

public interface PlayAdCallback {
    void onError(String placementId, Throwable throwable);

    void onAdStart(String placementId);

    void onAdEnd(String placementId, boolean completed, boolean isCTAClicked);

    void onAdEnd(String placementId);

    void onAdClick(String placementId);

    void onAdLeftApplication(String placementId);
}
