/*
 * Takes a snapshot of device, network and app details when constructed and serves them through
 * getters for outgoing requests. The constructor reads the package name and the active network
 * once. UserExtraInfo reads the carrier, Android id, app version, display metrics and orientation
 * once. Build fields and the language are read on each call, and the advertising values are read
 * from f_2.d().f() on each call. userId, customerUserId, userAgent and npa are public fields that
 * any code may reassign.
 */
package device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import ir.tapsell.sdk.f_2;
import ir.tapsell.sdk.models.requestModels.userExtraInfo.AdInfo;

import java.util.Locale;

/**
 * The device and user details the Tapsell SDK sends with its requests, read from the device when
 * made; the advertising id and its limit flag are read from where AdvertisingIdReporter stores them.
 */
public class DeviceInfoHolder {
    public static DeviceInfoHolder instance;

    /**
     * Read once from the runtime's http.agent property; it is null if that property is unset.
     */
    public String userAgent = System.getProperty("http.agent");
    public UserExtraInfo userExtraInfo;
    public String userId;
    public String customerUserId;
    private final String secretKey;
    private final String packageName;
    private final String networkType;

    public DeviceInfoHolder(Context context, String secretKey) {
        this.secretKey = secretKey;
        packageName = context.getPackageName();
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives an empty type; otherwise it is the platform's type name, such as
        // WIFI or MOBILE.
        networkType = network == null ? "" : network.getTypeName();
        // Data availability is fixed at construction: true only when an active network exists and
        // is connected.
        userExtraInfo = new UserExtraInfo(context, network != null && network.isConnected());
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getPackageName() {
        return packageName;
    }

    /** The IMEI is not readable by apps (API 29+), so none is sent. */
    public String getImei() {
        return "";
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getNetworkType() {
        return networkType;
    }

    public Boolean getLimitAdTracking() {
        // Null when the key is absent, otherwise the stored flag, so callers must handle null as
        // well as true and false.
        return f_2.d().f().contains("limit-ad-tracking-enabled") ? f_2.d().f().getBoolean("limit-ad-tracking-enabled", false) : null;
    }

    public String getUserId() {
        return userId;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getDeviceOs() {
        return "Android";
    }

    public static class UserExtraInfo {
        private final String carrier;
        private final String androidId;
        private final int appVersionCode;
        private final String appVersionName;
        private final boolean dataAvailability;
        private final DisplayMetrics metrics;
        private final int orientation;
        public boolean npa;

        UserExtraInfo(Context context, boolean dataAvailability) {
            this.dataAvailability = dataAvailability;
            carrier = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Defaults kept when the package lookup throws: version code 0 and an empty name.
            int code = 0;
            String name = "";
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                code = info.versionCode;
                name = info.versionName;
            } catch (Exception ignore) {
            }
            appVersionCode = code;
            appVersionName = name;
            metrics = context.getResources().getDisplayMetrics();
            // Orientation is captured once, so a later rotation is not reflected here.
            orientation = context.getResources().getConfiguration().orientation;
        }

        public AdInfo getAdInfo() {
            String id = f_2.d().f().getString("advertising-client-id", null);
            // No stored advertising id gives null; with an id present, a missing limit flag counts
            // as false.
            return id == null ? null : new AdInfo(id, f_2.d().f().getBoolean("limit-ad-tracking-enabled", false));
        }

        public String getDeviceManufacturer() {
            return Build.MANUFACTURER;
        }

        public String getCarrier() {
            return carrier;
        }

        public String getAndroidId() {
            return androidId;
        }

        public int getAppVersionCode() {
            return appVersionCode;
        }

        public String getAppVersionName() {
            return appVersionName;
        }

        public boolean getDataAvailability() {
            return dataAvailability;
        }

        public String getDeviceBrand() {
            return Build.BRAND;
        }

        public String getDeviceLanguage() {
            // Read on each call, so a locale change shows up here, for example as en.
            return Locale.getDefault().getLanguage();
        }

        public float getScreenDensity() {
            return metrics.density;
        }

        public int getScreenHeight() {
            return metrics.heightPixels;
        }

        public int getScreenOrientation() {
            return orientation;
        }

        public int getScreenWidth() {
            return metrics.widthPixels;
        }

        /**
         * npa stays false until some code assigns it.
         */
        public boolean getNpa() {
            return npa;
        }
    }
}
