// Stand-in for the Tapsell SDK's entry class (not to be had here): only the consent setter the
// ad code calls; it keeps the last value given.
package ir.tapsell.sdk;

import android.content.Context;

public class Tapsell {
    public static Boolean gdprConsent;

    public static void setGDPRConsent(boolean consent, Context context) {
        gdprConsent = consent;
    }
}
