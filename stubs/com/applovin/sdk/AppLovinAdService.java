// Stand-in for the AppLovin SDK's ad service (not to be had here).
package com.applovin.sdk;

public class AppLovinAdService {
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        AppLovinSdk.load(zoneId, listener);
    }
}
