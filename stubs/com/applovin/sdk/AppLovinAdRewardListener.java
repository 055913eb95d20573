// Stand-in for the AppLovin SDK's reward listener (not to be had here): the one member called.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
    void userRewardVerified(AppLovinAd ad, Map<String, String> response);
}
