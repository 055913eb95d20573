/*
 * Wraps one StateEntry under the state key; Report's constructor leaves it null.
 */
package app.diagnostics;

import com.google.gson.annotations.SerializedName;

public class StateInfo {

	@SerializedName("state")
	private StateEntry state;
}
