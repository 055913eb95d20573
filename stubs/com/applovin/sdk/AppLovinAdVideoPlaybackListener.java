// Stand-in for the AppLovin SDK's video playback listener (not to be had here): passed as null only.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
