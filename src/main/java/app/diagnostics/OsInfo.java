package app.diagnostics;

import app.json.JsonKey;

/**
 * OS section of the report; raw_description is always null, and the other fields are copied from
 * the builder.
 */
public class OsInfo {
	@JsonKey("name")
	private String name;
	@JsonKey("version")
	private String version;
	@JsonKey("build")
	private String build;
	@JsonKey("kernel_version")
	private String kernelVersion;
	@JsonKey("rooted")
	private boolean rooted;
	@JsonKey("raw_description")
	private String rawDescription;

	public static class OsInfoBuilder {
		public String name;
		public String version;
		public String build;
		public String kernelVersion;
		public boolean rooted;

		public OsInfoBuilder() {
		}
	}

	public OsInfo(OsInfoBuilder builder) {
		this.name = builder.name;
		this.version = builder.version;
		this.build = builder.build;
		this.kernelVersion = builder.kernelVersion;
		this.rooted = builder.rooted;
		this.rawDescription = null;
	}
}
