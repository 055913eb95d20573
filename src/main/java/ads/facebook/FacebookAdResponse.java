/*
 * Wraps a loaded Facebook Ad so the show step can read it back.
 */
package ads.facebook;

import app.ads.core.AdLoadEvent;

import com.facebook.ads.Ad;

public class FacebookAdResponse extends AdLoadEvent {

    public final Ad ad;

    protected FacebookAdResponse(Ad ad) {
        super(null);
        this.ad = ad;
    }

}
