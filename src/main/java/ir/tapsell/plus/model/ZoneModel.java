package ir.tapsell.plus.model;

/** One waterfall entry: the network and its own zone id. */
public class ZoneModel {
    private AdNetworkEnum name;
    private String zoneId;

    public AdNetworkEnum getName() {
        return name;
    }

    public String getZoneId() {
        return zoneId;
    }
}
