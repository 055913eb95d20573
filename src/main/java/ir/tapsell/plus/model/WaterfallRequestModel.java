/*
 * Body of the waterfall request for a zone: the device, package, version code and advertising
 * identifiers are fixed in the constructor, while size is optional and stays null unless setSize
 * is called.
 */
package ir.tapsell.plus.model;

/** The waterfall request body. */
public class WaterfallRequestModel {
    private final String deviceId;
    private final String packageName;
    private final int versionCode;
    private final String advertisingId;
    private String size;

    public WaterfallRequestModel(String deviceId, String packageName, int versionCode, String advertisingId) {
        this.deviceId = deviceId;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.advertisingId = advertisingId;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
