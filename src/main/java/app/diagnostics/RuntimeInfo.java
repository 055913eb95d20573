package app.diagnostics;

import app.json.JsonKey;

/**
 * No constructor or setters here; all three fields stay null.
 */
public class RuntimeInfo {

	@JsonKey("name")
	private String name;
	@JsonKey("version")
	private String version;
	@JsonKey("raw_description")
	private String rawDescription;
}
