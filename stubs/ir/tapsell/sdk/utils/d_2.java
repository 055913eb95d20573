// Stand-in for the Tapsell SDK's class-presence check (not to be had here): true when the named
// class loads.
package ir.tapsell.sdk.utils;

public class d_2 {
    public static boolean e(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
