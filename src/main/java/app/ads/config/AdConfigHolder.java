/*
 * Holds the ad settings for the whole process in one eagerly created instance. Callers read and
 * write its public fields directly; this includes the consent flag that the networks' setConsent
 * methods set.
 */
package app.ads.config;

import android.content.Context;
import android.content.pm.PackageInfo;

/** The one ad configuration: app key, app details and the network ids. */
public class AdConfigHolder {
    private static final AdConfigHolder instance = new AdConfigHolder();

    public Context context;
    public String appId;
    public String packageName;
    public int versionCode;
    public String advertisingId;
    public String userId;
    public boolean userConsent;
    public final NetworkIds config = new NetworkIds();

    public static class NetworkIds {
        public String facebookId;
        public String vungleId;
    }

    public static AdConfigHolder getInstance() {
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    public void initialize(Context context) {
        // Keeps the application context rather than the one passed in, so holding it does not keep
        // an Activity alive.
        this.context = context.getApplicationContext();
        packageName = context.getPackageName();
        // A failed package lookup is swallowed and leaves versionCode as it was, which is 0 if it
        // was never set.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = info.versionCode;
        } catch (Exception ignore) {
        }
    }
}
