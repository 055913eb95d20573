package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.config.AdConfigHolder;

/** The ad preferences (cached waterfalls by zone id, user and advertising ids). */
public class t_2 {
    private static final t_2 instance = new t_2();

    public static t_2 a() {
        return instance;
    }

    public SharedPreferences b() {
        return AdConfigHolder.getInstance().context.getSharedPreferences("tapsell_plus", Context.MODE_PRIVATE);
    }
}
