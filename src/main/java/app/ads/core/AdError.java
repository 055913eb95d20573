/*
 * Describes a failed load or show by the network's zone id, the network and a message.
 */
package app.ads.core;

import ir.tapsell.plus.model.AdNetworkEnum;

/** A network's load or show error, keyed by that network's zone id. */
public class AdError {
    private final String zoneId;
    private final AdNetworkEnum adNetwork;
    private final String errorMessage;
    /**
     * Nothing here assigns this field, so getErrorCode returns 0, and trackers record 0 as the
     * request error code.
     */
    private int errorCode;

    public AdError(String zoneId, AdNetworkEnum adNetwork, String errorMessage) {
        this.zoneId = zoneId;
        this.adNetwork = adNetwork;
        this.errorMessage = errorMessage;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
