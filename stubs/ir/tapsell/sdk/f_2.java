// Stand-in for the Tapsell SDK's preference store (not to be had here). It keeps its values in
// the same preference file as the mediation's store (ir.tapsell.plus.AdPreferences), so what the SDK side
// writes (the advertising id) is what the waterfall request reads.
package ir.tapsell.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.config.AdConfigHolder;

public class f_2 {
    private static final f_2 instance = new f_2();

    public static f_2 d() {
        return instance;
    }

    public SharedPreferences f() {
        return AdConfigHolder.getInstance().context.getSharedPreferences("tapsell_plus", Context.MODE_PRIVATE);
    }

    public void b(String key, String value, Context context) {
        context.getSharedPreferences("tapsell_plus", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public void c(String key, boolean value, Context context) {
        context.getSharedPreferences("tapsell_plus", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
