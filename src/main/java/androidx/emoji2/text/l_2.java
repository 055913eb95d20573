package androidx.emoji2.text;

import app.ads.waterfall.ZoneState;

/** Zone state check and empty-string check used by the waterfall. */
public class l_2 {
    public boolean h(ZoneState zoneState) {
        return zoneState != null;
    }

    public static boolean g(String value) {
        return value == null || value.isEmpty();
    }
}
