/*
 * Holds SDK version, build type and platform for the payload's SDK key, copied from a builder. The
 * version code is an int, so a builder value that was never set is written as 0.
 */
package app.diagnostics;

import com.google.gson.annotations.SerializedName;

public class SdkInfo {

	@SerializedName("sdk_version_name")
	private String sdkVersionName;
	@SerializedName("sdk_version_code")
	private int sdkVersionCode;
	@SerializedName("sdk_plugin_version")
	private String sdkPluginVersion;
	@SerializedName("sdk_build_type")
	private String sdkBuildType;
	@SerializedName("sdk_platform")
	private String sdkPlatform;

	public static class SdkInfoBuilder {
		public String sdkVersionName;
		public int sdkVersionCode;
		public String sdkBuildType;
		public String sdkPlatform;

		public SdkInfoBuilder() {
		}
	}

	public SdkInfo(SdkInfoBuilder builder) {
		this.sdkVersionName = builder.sdkVersionName;
		this.sdkVersionCode = builder.sdkVersionCode;
		// The plugin version has no builder slot and is null after construction.
		this.sdkPluginVersion = null;
		this.sdkBuildType = builder.sdkBuildType;
		this.sdkPlatform = builder.sdkPlatform;
	}
}
