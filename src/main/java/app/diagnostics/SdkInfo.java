package app.diagnostics;

import app.json.JsonKey;

public class SdkInfo {

	@JsonKey("sdk_version_name")
	private String sdkVersionName;
	@JsonKey("sdk_version_code")
	private int sdkVersionCode;
	@JsonKey("sdk_plugin_version")
	private String sdkPluginVersion;
	@JsonKey("sdk_build_type")
	private String sdkBuildType;
	@JsonKey("sdk_platform")
	private String sdkPlatform;

	public static class SdkInfoBuilder {
		public String sdkVersionName;
		public int sdkVersionCode;
		public String sdkPluginVersion;
		public String sdkBuildType;

		public SdkInfoBuilder() {
		}
	}

	/**
	 * sdk_plugin_version is always null; the version name and code are copied directly from the
	 * builder.
	 */
	public SdkInfo(SdkInfoBuilder builder) {
		this.sdkVersionName = builder.sdkVersionName;
		this.sdkVersionCode = builder.sdkVersionCode;
		this.sdkPluginVersion = null;
		this.sdkBuildType = builder.sdkPluginVersion;
		this.sdkPlatform = builder.sdkBuildType;
	}
}
