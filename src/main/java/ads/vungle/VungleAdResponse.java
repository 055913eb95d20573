package ads.vungle;

import adnetwork.AdLoadEvent;

/**
 * The show paths cast the ad response to this type and read its adId.
 */
public class VungleAdResponse extends AdLoadEvent {
    protected VungleAdResponse() {
        super(null);
    }
}
