/*
 * A type string paired with a StateValue, written under the keys type and value.
 */
package app.diagnostics;

import com.google.gson.annotations.SerializedName;

public class StateEntry {

	@SerializedName("type")
	private String type;
	@SerializedName("value")
	private StateValue value;
}
