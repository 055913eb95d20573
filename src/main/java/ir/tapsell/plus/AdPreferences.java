package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.config.AdConfigHolder;

/** The ad preferences (cached waterfalls by zone id, user and advertising ids). */
public class AdPreferences {
    private static final AdPreferences instance = new AdPreferences();

    public static AdPreferences getInstance() {
        return instance;
    }

    public SharedPreferences getPreferences() {
        return AdConfigHolder.getInstance().context.getSharedPreferences("tapsell_plus", Context.MODE_PRIVATE);
    }
}
