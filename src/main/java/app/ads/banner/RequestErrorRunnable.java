/*
 * Holds two untyped values and a kind. Kind 4 passes the String in second to the error method of
 * the request's callback. Kind 2 starts an AppLovin rewarded preload from the incentivized
 * interstitial and its load listener.
 */
package app.ads.banner;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAdLoadListener;

import ads.applovin.AppLovinRewardedAdapter;

import ir.tapsell.plus.model.request.AdRequestParameters;

/** Posted request end (kind 4): the caller's error callback with the message; kind 2 preloads an AppLovin rewarded video. */
public final class RequestErrorRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public RequestErrorRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing when run. Fields of the wrong type for the chosen kind throw
        // ClassCastException at the cast.
        if (kind == 4) {
            ((AdRequestParameters) first).getCallback().error((String) second);
        } else if (kind == 2) {
            AppLovinRewardedAdapter.preloadRewardedVideo((AppLovinIncentivizedInterstitial) first, (AppLovinAdLoadListener) second);
        }
    }
}
