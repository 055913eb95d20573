package app.ads.core;

/** A network's ad has been shown. */
public class AdShowEvent {
    public final String adNetworkZoneId;

    public AdShowEvent(String adNetworkZoneId) {
        this.adNetworkZoneId = adNetworkZoneId;
    }
}
