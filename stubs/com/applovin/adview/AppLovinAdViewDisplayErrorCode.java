// Stand-in for the AppLovin SDK's banner display error code (not to be had here).
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
