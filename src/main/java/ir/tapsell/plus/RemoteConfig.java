package ir.tapsell.plus;

/** Class-presence check, and the remote ad config (none is fetched, so getInstance() stays null). */
public class RemoteConfig {
    private static RemoteConfig remoteConfig;
    private boolean stackTraceEnabled;
    private String sentryURL;

    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    public static RemoteConfig getInstance() {
        return remoteConfig;
    }

    public boolean isStackTraceEnabled() {
        return stackTraceEnabled;
    }

    public String getSentryURL() {
        return sentryURL;
    }
}
