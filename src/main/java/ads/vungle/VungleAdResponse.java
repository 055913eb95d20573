/*
 * Carries a loaded Vungle placement id through to the show step.
 */
package ads.vungle;

import app.ads.core.AdLoadEvent;

public class VungleAdResponse extends AdLoadEvent {
    protected VungleAdResponse(String adId) {
        super(adId);
    }
}
