package app.diagnostics;

import app.json.JsonKey;

/**
 * No constructor or setters here; the state entry stays null.
 */
public class StateInfo {

	@JsonKey("state")
	private StateEntry state;
}
