package app.ads.core;

/** A network's loaded ad, kept per request until it is shown. */
public class AdLoadEvent {
    public final String adId;

    public AdLoadEvent(String adId) {
        this.adId = adId;
    }
}
