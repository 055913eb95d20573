// Stand-in for Google Mobile Ads' banner view (not to be had here): a real Android View whose
// loadAd calls its AdListener back on the main thread. Tests list ad unit ids in failLoad to make
// a load fail (code 3, no fill).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class AdView extends View {
    public static final Set<String> failLoad = new HashSet<>();
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoad.contains(adUnitId)) {
                adListener.onAdFailedToLoad(new LoadAdError("No fill."));
            } else {
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
