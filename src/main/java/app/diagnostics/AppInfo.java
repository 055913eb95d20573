/*
 * Holds the app's identity for a diagnostics payload. The constructor copies name, identifier and
 * version from a public-field builder, and Gson writes each field under its annotated snake_case
 * key.
 */
package app.diagnostics;

import com.google.gson.annotations.SerializedName;

public class AppInfo {

	@SerializedName("app_identifier")
	private String appIdentifier;
	@SerializedName("app_name")
	private String appName;
	@SerializedName("app_version")
	private String appVersion;
	@SerializedName("app_build")
	private String appBuild;
	@SerializedName("app_start_time")
	private String appStartTime = null;
	@SerializedName("device_app_hash")
	private String deviceAppHash = null;
	@SerializedName("build_type")
	private String buildType = null;

	public static class AppInfoBuilder {
		public String identifier;
		public String name;
		public String version;

		public AppInfoBuilder() {
		}
	}

	public AppInfo(AppInfoBuilder builder) {
		this.appName = builder.name;
		this.appIdentifier = builder.identifier;
		this.appVersion = builder.version;
		// This constructor sets appBuild to null, and appStartTime, deviceAppHash and buildType
		// keep their null initializers, since the builder has no slot for any of them.
		this.appBuild = null;
	}
}
