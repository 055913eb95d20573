package exception;

/**
 * The report's exception section; no caller fills it yet.
 */
public class ExceptionInfo {
}
