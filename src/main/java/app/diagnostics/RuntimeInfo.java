/*
 * Holds the runtime's name, version and raw text under the runtime key; the class has no setters.
 */
package app.diagnostics;

import com.google.gson.annotations.SerializedName;

public class RuntimeInfo {

	@SerializedName("name")
	private String name;
	@SerializedName("version")
	private String version;
	@SerializedName("raw_description")
	private String rawDescription;
}
