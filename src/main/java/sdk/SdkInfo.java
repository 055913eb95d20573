package sdk;

/**
 * The report's sdk section; no caller fills it yet.
 */
public class SdkInfo {
}
