// Stand-in for the Tapsell SDK's advertising-id model (not to be had here): the id and the
// limit-ad-tracking flag.
package ir.tapsell.sdk.models.requestModels.userExtraInfo;

public class AdInfo {
    private final String advertisingId;
    private final boolean limitAdTrackingEnabled;

    public AdInfo(String advertisingId, boolean limitAdTrackingEnabled) {
        this.advertisingId = advertisingId;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public boolean getLimitAdTrackingEnabled() {
        return limitAdTrackingEnabled;
    }
}
