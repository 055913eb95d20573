// Stand-in for a Tapsell SDK helper (not to be had here) that the request-parameter builder calls
// and whose result it does not use: nothing to do.
package ir.tapsell.sdk.utils;

public class a_2 {
    public static void a() {
    }
}
