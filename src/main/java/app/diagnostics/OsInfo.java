/*
 * Holds operating-system details for the os key. The constructor copies them from a public-field
 * builder, whose unset fields default to null or false.
 */
package app.diagnostics;

import com.google.gson.annotations.SerializedName;

public class OsInfo {
	@SerializedName("name")
	private String name;
	@SerializedName("version")
	private String version;
	@SerializedName("build")
	private String build;
	@SerializedName("kernel_version")
	private String kernelVersion;
	@SerializedName("rooted")
	private boolean rooted;
	@SerializedName("raw_description")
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
		// rawDescription has no builder slot, so it is always null after this constructor.
		this.rawDescription = null;
	}
}
