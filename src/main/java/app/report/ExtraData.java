package app.report;

/**
 * The report's extra data; no caller fills it yet.
 */
public class ExtraData {
}
