package ads.applovin;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;

import app.ads.core.AdLoadEvent;

public class AppLovinAdResponse extends AdLoadEvent{
    public final AppLovinAd ad;
    public AppLovinAdView adView;
    public AppLovinIncentivizedInterstitial incentivizedInterstitial;

    /**
     * Holds the loaded ad; a banner's also its view, a rewarded video's also the ad that shows it.
     */
    protected AppLovinAdResponse(AppLovinAd ad){
        super(null);
        this.ad = ad;
    }
}
