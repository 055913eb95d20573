package app.diagnostics;

import app.json.JsonKey;

/**
 * App section of the report; app_build, app_start_time, device_app_hash and build_type are always
 * null from the shown constructor.
 */
public class AppInfo {

	@JsonKey("app_identifier")
	private String appIdentifier;
	@JsonKey("app_name")
	private String appName;
	@JsonKey("app_version")
	private String appVersion;
	@JsonKey("app_build")
	private String appBuild;
	@JsonKey("app_start_time")
	private String appStartTime = null;
	@JsonKey("device_app_hash")
	private String deviceAppHash = null;
	@JsonKey("build_type")
	private String buildType = null;

	public static class AppInfoBuilder {
		public String identifier;
		public String name;
		public String version;

		public AppInfoBuilder() {
		}
	}

	/**
	 * Only name, identifier and version are copied from the builder.
	 */
	public AppInfo(AppInfoBuilder builder) {
		this.appName = builder.name;
		this.appIdentifier = builder.identifier;
		this.appVersion = builder.version;
		this.appBuild = null;
	}
}
