package ads.applovin;

import adnetwork.AdLoadEvent;

public class AppLovinAdResponse extends AdLoadEvent{
    /**
     * Holds no ad object. It passes null up and only marks the load as coming from AppLovin.
     */
    protected AppLovinAdResponse(){
        super(null);
    }
}
