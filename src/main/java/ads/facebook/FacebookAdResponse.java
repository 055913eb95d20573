package ads.facebook;

import ads.core.AdLoadEvent;

/**
 * Load event handed to the request callback whenever an interstitial or rewarded ad finishes
 * loading.
 */
public class FacebookAdResponse extends AdLoadEvent {

    protected FacebookAdResponse() {
        super(null);
    }

}
