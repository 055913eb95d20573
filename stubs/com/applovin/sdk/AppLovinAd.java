// Stand-in for the AppLovin SDK's loaded ad (not to be had here): the zone it was loaded for.
package com.applovin.sdk;

public class AppLovinAd {
    public final String zoneId;

    public AppLovinAd(String zoneId) {
        this.zoneId = zoneId;
    }
}
