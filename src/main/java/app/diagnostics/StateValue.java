package app.diagnostics;

/**
 * The value of a state entry; no caller fills it yet.
 */
public class StateValue {
}
