package app.diagnostics;

import app.json.JsonKey;

/**
 * No constructor or setters here; type and value stay null.
 */
public class StateEntry {

	@JsonKey("type")
	private String type;
	@JsonKey("value")
	private StateValue value;
}
