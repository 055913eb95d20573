package ir.tapsell.plus.adNetworks.tapsell;

import android.view.View;

import app.ads.core.AdLoadEvent;

/** The Tapsell standard banner's response: its loaded view. */
public class TapsellBannerResponse extends AdLoadEvent {
    public final View bannerView;

    public TapsellBannerResponse(View bannerView) {
        super(null);
        this.bannerView = bannerView;
    }
}
