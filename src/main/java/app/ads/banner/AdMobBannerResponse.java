package app.ads.banner;

import com.google.android.gms.ads.AdView;

import app.ads.core.AdLoadEvent;

/** The AdMob banner's response: its loaded view. */
public class AdMobBannerResponse extends AdLoadEvent {
    public final AdView adView;

    public AdMobBannerResponse(AdView adView) {
        super(null);
        this.adView = adView;
    }
}
