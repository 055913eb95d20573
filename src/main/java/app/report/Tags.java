/*
 * Holds the tag values attached to an error report. They are filled through the nested Builder's
 * public fields, copied once by the constructor and written under their SerializedName keys.
 */
package app.report;

import com.google.gson.annotations.SerializedName;

public class Tags {

    @SerializedName("app_id")
    private String appId;

    /**
     * This is an int, so an unset Builder value becomes 0 rather than null.
     */
    @SerializedName("app_target")
    private int appTarget;

    @SerializedName("brand")
    private String brand;

    @SerializedName("tapsell_sdk_platform")
    private String tapsellSdkPlatform;

    @SerializedName("tapsell_sdk_version")
    private String tapsellSdkVersion;

    public static class Builder {

        public String appId;

        public int appTarget;

        public String tapsellSdkPlatform;

        public String tapsellSdkVersion;

        public String brand;
    }

    public Tags(Builder builder) {
        this.appId = builder.appId;
        this.appTarget = builder.appTarget;
        this.brand = builder.brand;
        this.tapsellSdkPlatform = builder.tapsellSdkPlatform;
        this.tapsellSdkVersion = builder.tapsellSdkVersion;
    }
}
