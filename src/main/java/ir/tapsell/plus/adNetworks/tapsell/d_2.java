package ir.tapsell.plus.adNetworks.tapsell;

import android.content.Context;

import ir.tapsell.plus.v_2;
import ir.tapsell.sdk.Tapsell;

/** The Tapsell network's consent entry: hands the choice to the Tapsell SDK. */
public class d_2 {
    public static void m(Context context, boolean consent) {
        if (v_2.c("ir.tapsell.sdk.Tapsell")) {
            Tapsell.setGDPRConsent(consent, context);
        }
    }
}
