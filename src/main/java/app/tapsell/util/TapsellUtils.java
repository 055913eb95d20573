/*
 * Static helpers for an ad SDK: request parameters and HTTP headers built from
 * DeviceInfoHolder.instance, GDPR consent recorded and passed on to ad networks, GDPR status
 * resolved from preferences or a backend request, images loaded with Glide or Picasso, permission
 * and app-op checks, and small shape, date-format and clamping utilities. Shared state is a lazily
 * created main-thread Handler, a lazily created single-thread executor, and AdUtils.bearerToken,
 * which getAuthorizationHeader refills and buildHeaders reads. applyGdprConsent writes
 * PREF_GDPR_CONSENT and getGdprLocation reads it back, so the codes 1 and 2 mean the same thing in
 * both.
 */
package app.tapsell.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.WithHint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.tapsell.plus.adNetworks.tapsell.TapsellAdNetwork;
import ir.tapsell.plus.model.GdprEnum;
import ir.tapsell.plus.GdprLocationCallback;
import ir.tapsell.plus.AdPreferences;
import ir.tapsell.plus.AdUtils;
import ir.tapsell.plus.RemoteConfig;
import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.f_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

import okhttp3.MediaType;
import okhttp3.Request;

import ui.shape.ShapeBackgroundDrawable;

import com.google.gson.Gson;

import device.DeviceInfoHolder;

import ads.report.AdErrorReporter;

import app.ads.config.AdConfigHolder;

import ads.vungle.VungleAdNetwork;

import ads.facebook.FacebookAdNetwork;

import ui.elevation.ElevationOverlayProvider;

import ads.applovin.AppLovinAdNetwork;

import app.ads.banner.MediationAdapter;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.util.ObjectsCompat;

public class TapsellUtils implements ViewListener, InstanceFactory {
    /**
     * Single-thread scheduled executor created lazily by ensureExecutor; with one thread, tasks
     * from submitTask run one at a time in submission order.
     */
    public static ScheduledExecutorService backgroundExecutor;
    /**
     * Handler on the main looper, created once on first use by runOnMainThread.
     */
    public static Handler mainHandler;
    public static TapsellUtils instance;

    public static boolean enabled = false;

    public TapsellUtils() {
    }

    /**
     * Arguments are ignored; all three constructors have empty bodies.
     */
    public TapsellUtils(int i, float f, float f1) {
    }

    public TapsellUtils(FactoryRegistry registry) {
    }

    /**
     * Updates the elevation in a ShapeBackgroundDrawable's state and notifies it only when the
     * value differs by exact float comparison; any other background, including null, is left
     * untouched.
     */
    public static void setShapeElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof ShapeBackgroundDrawable) {
            ShapeBackgroundDrawable materialBackground = (ShapeBackgroundDrawable) background;
            if (materialBackground.state.elevation != elevation) {
                materialBackground.state.elevation = elevation;
                materialBackground.onStateChanged();
            }
        }
    }

    /**
     * Stores the ancestor elevation that ViewUtils reports for elevatedView into
     * drawable.state.parentElevation.
     */
    public static void setParentAbsoluteElevation(View elevatedView, ShapeBackgroundDrawable drawable) {
        ElevationOverlayProvider elevationOverlayProvider = drawable.state.overlayProvider;
        // Recomputes only when the overlay provider exists and is enabled; the drawable is
        // notified only on a real change.
        if (elevationOverlayProvider != null && elevationOverlayProvider.enabled) {
            float f = ViewUtils.getParentAbsoluteElevation(elevatedView);
            ShapeBackgroundDrawable.State state = drawable.state;
            if (state.parentElevation != f) {
                state.parentElevation = f;
                drawable.onStateChanged();
            }
        }
    }

    /**
     * Once the value read from f_2.d().f() is non-empty, it is cached in the static
     * AdUtils.bearerToken, so later calls skip the read. A non-null token, even an empty one,
     * yields "bearer " plus the token; "" is returned only if the token is still null after the
     * reload.
     */
    public static String getAuthorizationHeader() {
        String bearer = AdUtils.bearerToken;
        // Reloads AdUtils.bearerToken from the "authorization" preference when it is null or empty; the
        // preference default is an empty string.
        if (bearer == null || bearer.isEmpty()) {
            AdUtils.bearerToken = f_2.d().f().getString("authorization", "");
        }
        bearer = AdUtils.bearerToken;
        if (bearer != null)
            return "bearer " + bearer;
        return "";
    }

    /**
     * Assembles the flat string map sent with requests from DeviceInfoHolder.instance getters,
     * fixed platform and SDK values, and a client timestamp. Getter results are stored as-is, so a
     * null getter result becomes a null value in the map.
     */
    public static Map buildRequestParams(HashMap extraParams) {
        HashMap params = new HashMap();
        // DeviceInfoHolder.instance must be set before this runs; if it is null, the first getter
        // throws NullPointerException.
        DeviceInfoHolder deviceInfoHolder = DeviceInfoHolder.instance;
        params.put("secretKey", deviceInfoHolder.getSecretKey());
        params.put("targetPlatform", "1");
        params.put("dev-platform", "Android");
        params.put("app-package-name", deviceInfoHolder.getPackageName());
        params.put("device-imei", deviceInfoHolder.getImei());
        // The fields from userExtraInfo fall back to "", 0 or false when it is null.
        params.put("osAdvertisingId", deviceInfoHolder.userExtraInfo == null || deviceInfoHolder.userExtraInfo.getAdInfo() == null ? "" : deviceInfoHolder.userExtraInfo.getAdInfo().getAdvertisingId());
        params.put("device-model", deviceInfoHolder.getDeviceModel());
        params.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        params.put("deviceManufacturer", deviceInfoHolder.userExtraInfo == null ? "" : deviceInfoHolder.userExtraInfo.getDeviceManufacturer());
        params.put("networkType", deviceInfoHolder.getNetworkType());
        params.put("carrier", deviceInfoHolder.userExtraInfo == null ? "" : deviceInfoHolder.userExtraInfo.getCarrier());
        params.put("sdkVersion", "4.7.2");
        params.put("osId", deviceInfoHolder.userExtraInfo == null ? "" : deviceInfoHolder.userExtraInfo.getAndroidId());
        // The key is left out when the flag is null, since String.valueOf would otherwise store
        // the text "null".
        if (deviceInfoHolder.getLimitAdTracking() != null)
            params.put("limitAdTrackingEnabled", String.valueOf(deviceInfoHolder.getLimitAdTracking()));
        params.put("appVersionCode", String.valueOf(deviceInfoHolder.userExtraInfo == null ? 0 : deviceInfoHolder.userExtraInfo.getAppVersionCode()));
        params.put("appVersionName", deviceInfoHolder.userExtraInfo == null ? "" : deviceInfoHolder.userExtraInfo.getAppVersionName());
        params.put("dataAvailability", String.valueOf(deviceInfoHolder.userExtraInfo == null ? false : deviceInfoHolder.userExtraInfo.getDataAvailability()));
        params.put("deviceBrand", deviceInfoHolder.userExtraInfo == null ? "" : deviceInfoHolder.userExtraInfo.getDeviceBrand());
        params.put("deviceLanguage", deviceInfoHolder.userExtraInfo == null ? "" : deviceInfoHolder.userExtraInfo.getDeviceLanguage());
        params.put("screenDensity", String.valueOf(deviceInfoHolder.userExtraInfo == null ? 0f : deviceInfoHolder.userExtraInfo.getScreenDensity()));
        params.put("screenHeight", String.valueOf(deviceInfoHolder.userExtraInfo == null ? 0 : deviceInfoHolder.userExtraInfo.getScreenHeight()));
        params.put("screenOrientation", String.valueOf(deviceInfoHolder.userExtraInfo == null ? 0 : deviceInfoHolder.userExtraInfo.getScreenOrientation()));
        params.put("screenWidth", String.valueOf(deviceInfoHolder.userExtraInfo == null ? 0 : deviceInfoHolder.userExtraInfo.getScreenWidth()));

        params.put("t-user-id", deviceInfoHolder.getUserId());
        params.put("customer-user-id", deviceInfoHolder.getCustomerUserId());

        params.put("device-os", deviceInfoHolder.getDeviceOs());
        // Client clock in epoch milliseconds, read fresh on each call.
        params.put("device-client-date", String.valueOf(System.currentTimeMillis()));

        params.put("npa", String.valueOf(deviceInfoHolder.userExtraInfo == null ? false : deviceInfoHolder.userExtraInfo.getNpa()));

        ir.tapsell.sdk.utils.a_2.a();
        boolean hasExtraParam = false;
        // Only a non-empty map is serialized. For example, {slot=home} becomes the JSON string
        // {"slot":"home"} under "extraParams", while a null or empty map adds no key.
        if (extraParams != null && extraParams.size() > 0) {
            hasExtraParam = true;
        }
        if (hasExtraParam) {
            Gson jsonConverter = new Gson();
            params.put("extraParams", jsonConverter.toJson(extraParams));
        }
        return params;
    }

    @Override
    public void onStart(View child) {

    }

    @Override
    public void onEnd(View child) {

    }

    @Override
    public Object create() {
        return new ConcurrentHashMap<>();
    }

    /**
     * Persists the consent code under PREF_GDPR_CONSENT, then gives each ad network a matching yes
     * or no. Code 2 is the only approving value (getGdprLocation maps 2 to USER_APPROVED and 1 to
     * USER_DECLINE); any other number, including 0, takes the revoking branch.
     */
    public static void applyGdprConsent(Context context, int consent) {
        SharedPreferences.Editor editor = AdPreferences.getInstance().getPreferences().edit();
        editor.putInt("PREF_GDPR_CONSENT", consent);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getGdprLocation call already sees the new code.
        editor.apply();
        if (consent == 2) {
            // Only approval initializes AdConfigHolder, and it does so before any network receives
            // consent.
            AdConfigHolder.getInstance().initialize(context);
            AppLovinAdNetwork.setConsent(context, true);
            MediationAdapter.setConsent(context, true);
            // When RemoteConfig.isClassAvailable rejects the name, only an error is logged and the remaining networks
            // still get consent.
            if (!RemoteConfig.isClassAvailable("ir.tapsell.sdk.Tapsell")) {
                AdLog.log(false, Log.ERROR, AdLog.buildLogTag("TapsellImp"), "tapsell imp error", null);
            } else {
                Tapsell.setGDPRConsent(true, context);
            }
            TapsellAdNetwork.setConsent(context, true);
            VungleAdNetwork.setConsent(true);
            FacebookAdNetwork.initializeSdk(context, true);
        } else {
            AppLovinAdNetwork.setConsent(context, false);
            MediationAdapter.setConsent(context, false);
            TapsellAdNetwork.setConsent(context, false);
            VungleAdNetwork.setConsent(false);
            FacebookAdNetwork.initializeSdk(context, false);
        }
    }

    /**
     * The runnable is always queued on the main looper and never run inline, even when the caller
     * is already on the main thread. Double-checked locking makes concurrent first calls share one
     * Handler.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (mainHandler == null) {
            synchronized (TapsellUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }


    /**
     * With no stored location, it starts an asynchronous GET to the backend's v2/location/european
     * path, handled by GdprLocationCallback, and returns UNKNOWN_LOCATION at once. Every call made
     * while the location is still unset sends another request.
     */
    public static GdprEnum getGdprLocation() {
        String gdprLocation = AdPreferences.getInstance().getPreferences().getString("PREF_GDPR_LOCATION", "");
        if (gdprLocation == null || gdprLocation.isEmpty()) {
            GdprLocationCallback gdprLocationCallback = new GdprLocationCallback();
            MediaType mediaType = AdErrorReporter.jsonMediaType;
            AdLog.log(false, Log.INFO, AdLog.buildLogTag("WebServices"), "getSdkConfigurations", null);
            Request.Builder builder = new Request.Builder();
            builder.url(AdErrorReporter.backendUrl() + "v2/location/european");
            builder.method("GET", null);
            Request request = builder.build();
            AdErrorReporter.httpClient.newCall(request).enqueue(gdprLocationCallback);
            return GdprEnum.UNKNOWN_LOCATION;
        } else {
            // Any stored location other than "GDPR_OUTSIDE_EU" is treated as inside the EU, and
            // the stored consent code decides: 1 declines, 2 approves, and 0 (the default when
            // nothing is stored) or any other value gives UNKNOWN_USER_CONSENT.
            if (gdprLocation.equals("GDPR_OUTSIDE_EU")) {
                return GdprEnum.OUTSIDE_EU;
            } else {
                int consent = AdPreferences.getInstance().getPreferences().getInt("PREF_GDPR_CONSENT", 0);
                switch (consent) {
                    case 1:
                        return GdprEnum.USER_DECLINE;
                    case 2:
                        return GdprEnum.USER_APPROVED;
                    default:
                        return GdprEnum.UNKNOWN_USER_CONSENT;
                }
            }
        }
    }


    /**
     * getAuthorizationHeader never returns null, so the check below always passes and
     * "authorization" is always set. It is called twice, and each call may reload the token.
     */
    public static Map buildHeaders() {
        HashMap headers = new HashMap();
        headers.put("device-model", DeviceInfoHolder.instance.getDeviceModel());
        headers.put("device-os", DeviceInfoHolder.instance.getDeviceOs());
        headers.put("t-network-type", DeviceInfoHolder.instance.getNetworkType());
        headers.put("app-package-name", DeviceInfoHolder.instance.getPackageName());
        headers.put("device-os-version", String.valueOf(Build.VERSION.SDK_INT));
        headers.put("device-client-date", String.valueOf(System.currentTimeMillis()));
        headers.put("sdk-version", "4.7.2");
        headers.put("dev-platform", "Android");
        headers.put("device-imei", DeviceInfoHolder.instance.getImei());
        headers.put("User-Agent", DeviceInfoHolder.instance.userAgent == null ? "" : DeviceInfoHolder.instance.userAgent);
        headers.put("developer-key", DeviceInfoHolder.instance.getSecretKey());
        headers.put("Content-Type", "application/json; charset=utf-8");
        if (getAuthorizationHeader() != null) {
            headers.put("authorization", getAuthorizationHeader());
        }
        // User ids are added only when non-null, whereas buildRequestParams stores them even when
        // null.
        if (DeviceInfoHolder.instance.getUserId() != null)
            headers.put("t-user-id", DeviceInfoHolder.instance.getUserId());

        if (DeviceInfoHolder.instance.getCustomerUserId() != null)
            headers.put("customer-user-id", DeviceInfoHolder.instance.getCustomerUserId());


        return headers;
    }

    /**
     * The comparison is case-sensitive, so "get" counts as having a body, and a null method throws
     * NullPointerException.
     */
    public static boolean hasRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }


    /**
     * Calls the Picasso singleton without checking that Picasso is present; loadImage makes that
     * check before calling here.
     */
    public static void loadWithPicasso(ImageView imageView, String url) {
        AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("NativeUtils"), "loadWidthPicasso: " + url, null);
        com.squareup.picasso.Picasso.get().load(url).into(imageView);
    }

    /**
     * Does nothing for a null view or a null or empty url. Glide is used when d_2.e accepts
     * Glide's class name, and Picasso when it accepts Picasso's; if neither is accepted, the view
     * is left unchanged.
     */
    public static void loadImage(ImageView imageView, String url) {

        if (imageView != null && url != null && !url.isEmpty()) {

            if (ir.tapsell.sdk.utils.d_2.e("com.bumptech.glide.Glide")) {
                AdLog.log(false, Log.DEBUG, AdLog.buildLogTag("NativeUtils"), "loadWidthGlide: " + url, null);
                // Using the application context keeps the request independent of the lifecycle of
                // the view's activity, and DATA caches the downloaded source data on disk.
                RequestManager manager = Glide.with(imageView.getContext().getApplicationContext());
                manager.asDrawable()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(imageView);
            } else if (ir.tapsell.sdk.utils.d_2.e("com.squareup.picasso.Picasso")) {
                loadWithPicasso(imageView, url);
            }
        }
    }

    /**
     * Returns 0 when the permission is granted and its app op, if any, allows it. Returns -1 when
     * the permission is denied or no package exists for the uid, and -2 when the permission is
     * granted but the app op is not allowed.
     */
    public static int checkPermission(Context context, String str) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(str, myPid, myUid) == -1) {
            return -1;
        }
        String str2 = null;
        // Below API 23 no op name is looked up, so a granted permission returns 0 straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            str2 = AppOpsManager.permissionToOp(str);
        }
        if (str2 == null) {
            return 0;
        }
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int b;
        if (android.os.Process.myUid() == myUid && ObjectsCompat.equals(context.getPackageName(), packageName)) {
            // On API 29 and above, the op is checked first for the calling uid and, only if that
            // gives mode 0, again for this app's uid and op package name; both checks must give 0.
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager manager = AppOpsHelper.Api29.getAppOpsManager(context);
                b = AppOpsHelper.Api29.checkOpNoThrow(manager, str2, Binder.getCallingUid(), packageName);
                if (b == 0) {
                    b = AppOpsHelper.Api29.checkOpNoThrow(manager, str2, myUid, AppOpsHelper.Api29.getOpPackageName(context));
                }
            } else {
                b = AppOpsManagerCompat.noteProxyOpNoThrow(context, str2, packageName);
            }
        } else {
            b = AppOpsManagerCompat.noteProxyOpNoThrow(context, str2, packageName);
        }
        if (b == 0) {
            return 0;
        }
        return -2;
    }


    public static CornerTreatment createCornerTreatment(int i) {
        // 1 selects a cut corner; 0 and every other value give a rounded one.
        if (i != 0) {
            return i != 1 ? new RoundedCornerTreatment() : new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }


    /**
     * Style codes 0 to 3 select fixed date and time patterns joined by a space; for example, (2,
     * 3) gives "MMM d, yyyy h:mm a". Time codes 0 and 1 share the pattern with a zone, and any
     * code outside 0 to 3 throws IllegalArgumentException.
     */
    public static DateFormat getDateFormat(int i, int i2) {
        String datePattern;
        switch (i) {
            case 0:
                datePattern = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                datePattern = "MMMM d, yyyy";
                break;
            case 2:
                datePattern = "MMM d, yyyy";
                break;
            case 3:
                datePattern = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + i);
        }
        String timePattern;
        switch (i2) {
            case 0:
            case 1:
                timePattern = "h:mm:ss a z";
                break;
            case 2:
                timePattern = "h:mm:ss a";
                break;
            case 3:
                timePattern = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + i2);
        }
        // A new SimpleDateFormat is built on every call, and Locale.US fixes month and day names
        // whatever the device locale.
        return new SimpleDateFormat(datePattern + " " + timePattern, Locale.US);
    }


    /**
     * The lower bound is tested first: clampFloat(1.5f, 0f, 1f) returns 1f. If f3 is greater than
     * f4, values below f3 return f3 and all others return f4.
     */
    public static float clampFloat(float f2, float f3, float f4) {
        return f2 < f3 ? f3 : f2 > f4 ? f4 : f2;
    }

    /**
     * Same rule for ints: clampInt(-3, 0, 10) gives 0 and clampInt(15, 0, 10) gives 10.
     */
    public static int clampInt(int i, int i2, int i3) {
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    /**
     * The lock makes concurrent first calls agree on a single executor instance.
     */
    public static void ensureExecutor() {
        synchronized (TapsellUtils.class) {
            if (backgroundExecutor == null) {
                backgroundExecutor = Executors.newSingleThreadScheduledExecutor();
            }
        }
    }

    /**
     * The unlocked null check avoids taking the lock after creation. The Future from submit is
     * dropped, so an exception thrown by a task is not seen here.
     */
    public static void submitTask(Runnable task) {
        if (backgroundExecutor == null) {
            ensureExecutor();
        }
        backgroundExecutor.submit(task);
    }

    /**
     * Appends the short class name, an opening brace and the identity hash in hex, leaving the
     * brace for the caller to close; a null object appends just "null".
     */
    public static void appendObjectName(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simple = obj.getClass().getSimpleName();

        // Fall back to the unqualified class name when the simple name is empty.
        if (simple.length() <= 0) {
            simple = obj.getClass().getName();
            // An anonymous class such as a.b.Outer$1 has an empty simple name, so the text after
            // the last dot, Outer$1, is used.
            int lastDot = simple.lastIndexOf('.');
            if (lastDot > 0) {
                simple = simple.substring(lastDot + 1);
            }
        }
        sb.append(simple);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    /**
     * A null view is ignored and null text becomes an empty string; a view that is not a TextView
     * throws ClassCastException.
     */
    public static void setTextSafely(View view, String text) {
        if (view == null)
            return;
        if (text == null) {
            text = "";
        }
        ((TextView) view).setText(text);
    }

    /**
     * Reads one char from table, whose strings are treated as rows of 8191 chars; for charIndex
     * 8200 it reads table[1].charAt(9). That char is shifted left 32 bits and XORed into the long
     * that AdUtils.z returns for seed.
     */
    public static long xorCharKey(int charIndex, String[] table, long seed) {
        long baseKey = AdUtils.z(seed);
        int charValue = table[charIndex / 8191].charAt(charIndex % 8191);
        // The char lands in bits 32–47, so only those bits of the value from AdUtils.z change.
        long xorMask = (long) charValue << 32;
        return baseKey ^ xorMask;
    }

    /**
     * Copies a hint into editor.hintText only when input is non-null and no hint is set yet. The
     * walk up the parents stops at the first WithHint or at the first parent that is not a View,
     * and the same InputConnection is returned in every case.
     */
    public static InputConnection applyEditorHint(InputConnection input, EditorInfo editor, View view) {
        if (input == null || editor.hintText != null) {
            return input;
        } else {
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                if (parent instanceof WithHint) {
                    editor.hintText = ((WithHint) parent).getHint();
                    return input;
                }
                parent = parent.getParent();
            }
            return input;
        }
    }
}
