/*
 * Exercises TapsellUtils and related Tapsell Plus code against a local ad backend from
 * AdBackendServer. It covers GDPR consent storage and how consent reaches each ad network, the
 * one-time location lookup, request headers and parameters, image loading through two loaders, and
 * chunked logging. Asynchronous results reach the test through Robolectric's main looper, so tests
 * poll with await, which both sleeps and advances that looper.
 */
package app.tapsell.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ads.config.AdConfigHolder;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.facebook.FacebookSdk;
import com.sun.net.httpserver.HttpServer;
import com.vungle.warren.Vungle;

import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.GdprEnum;
import ir.tapsell.plus.TapsellPlusInitListener;
import ir.tapsell.plus.AdPreferences;
import ir.tapsell.plus.AdUtils;
import ir.tapsell.sdk.Tapsell;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.AdBackendServer;
import standin.PlayServicesAdId;

import device.DeviceInfoHolder;

@RunWith(RobolectricTestRunner.class)
public class TapsellUtilsTest {
    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        AdBackendServer.start(0);
        // The received log is cleared so calls() counts only requests made by the current test.
        AdBackendServer.received.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfigHolder.getInstance().initialize(activity);
        // Tests seed and check stored keys through these AdPreferences preferences.
        prefs = AdPreferences.getInstance().getPreferences();
    }

    /**
     * Polls up to 500 rounds, each idling the main looper by 10 ms so posted callbacks run, then
     * sleeping 10 ms for background work. That is about 5 seconds of sleep in all, after which the
     * final assert fails the test on timeout.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Counts the backend requests whose first element, the path, equals the given path.
     */
    private static long calls(String path) {
        return AdBackendServer.received.stream().filter(r -> r[0].equals(path)).count();
    }

    @Test
    public void consentGivenOrRefusedIsStoredAndReachesEachNetwork() {
        AdConfigHolder.getInstance().config.facebookId = "fb-app";
        FacebookSdk.setClientToken("fb-token");
        TapsellPlus.setGDPRConsent(activity, true);
        // Consent is stored as 2 when given and 1 when refused; the default 0 would mean nothing
        // was stored.
        assertEquals(2, prefs.getInt("PREF_GDPR_CONSENT", 0));
        // Each network's own consent state is read directly, so a network the consent change
        // skipped fails here.
        assertEquals(Boolean.TRUE, Tapsell.gdprConsent);
        assertEquals(Vungle.Consent.OPTED_IN, Vungle.consent);
        assertTrue(AdConfigHolder.getInstance().userConsent);
        assertTrue(AppLovinPrivacySettings.hasUserConsent(activity));
        assertTrue(AppLovinPrivacySettings.hasUserConsent(activity));
        assertTrue(FacebookSdk.getAutoLogAppEventsEnabled());

        // Refusing afterwards must overwrite every earlier grant, not only the stored number.
        TapsellPlus.setGDPRConsent(activity, false);
        assertEquals(1, prefs.getInt("PREF_GDPR_CONSENT", 0));
        assertEquals(Boolean.FALSE, Tapsell.gdprConsent);
        assertEquals(Vungle.Consent.OPTED_OUT, Vungle.consent);
        assertFalse(AdConfigHolder.getInstance().userConsent);
        assertFalse(AppLovinPrivacySettings.hasUserConsent(activity));
        assertFalse(AppLovinPrivacySettings.hasUserConsent(activity));
        assertFalse(FacebookSdk.getAutoLogAppEventsEnabled());
    }

    @Test
    public void locationIsFetchedOnceThenReadFromStorage() throws Exception {
        AdBackendServer.location = "GDPR_OUTSIDE_EU";
        // With no stored location the first call returns UNKNOWN_LOCATION at once and starts the
        // backend lookup.
        assertEquals(GdprEnum.UNKNOWN_LOCATION, TapsellUtils.getGdprLocation());
        // Waits until the lookup's answer has been stored.
        await(() -> prefs.contains("PREF_GDPR_LOCATION"));
        assertEquals(GdprEnum.OUTSIDE_EU, TapsellUtils.getGdprLocation());
        assertEquals(GdprEnum.OUTSIDE_EU, TapsellUtils.getGdprLocation());
        // The two later reads come from storage, so the backend saw exactly one request.
        assertEquals(1, calls("/v2/location/european"));
    }

    @Test
    public void insideTheEuTheStoredConsentDecides() {
        // commit writes synchronously, so the seeded location and the removed consent are visible
        // to the next call.
        prefs.edit().putString("PREF_GDPR_LOCATION", "GDPR_INSIDE_EU").remove("PREF_GDPR_CONSENT").commit();
        // Inside the EU with no stored consent the result is UNKNOWN_USER_CONSENT rather than a
        // location.
        assertEquals(GdprEnum.UNKNOWN_USER_CONSENT, TapsellUtils.getGdprLocation());
        // Code 1 gives USER_DECLINE and code 2 gives USER_APPROVED, the same numbers
        // setGDPRConsent stores.
        TapsellUtils.applyGdprConsent(activity, 1);
        assertEquals(GdprEnum.USER_DECLINE, TapsellUtils.getGdprLocation());
        TapsellUtils.applyGdprConsent(activity, 2);
        assertEquals(GdprEnum.USER_APPROVED, TapsellUtils.getGdprLocation());
        // A stored location means the backend is never asked.
        assertEquals(0, calls("/v2/location/european"));
    }

    @Test
    public void headersAndParamsCarryTheStoredKeyTokenDeviceAndAppValues() throws Exception {
        prefs.edit().putString("authorization", "tok-1").commit();
        // bearerToken is cleared so the authorization header below can only come from the stored
        // tok-1.
        AdUtils.bearerToken = null;
        // The listener ignores both outcomes; the test waits on stored device info instead.
        TapsellPlus.initialize(activity, "dev-key", new TapsellPlusInitListener() {
            @Override
            public void onInitializeSuccess(AdNetworks adNetworks) {
            }

            @Override
            public void onInitializeFailed(AdNetworks adNetworks, AdNetworkError error) {
            }
        });
        // The test waits until the limit-ad-tracking key is stored before building headers and
        // params.
        await(() -> prefs.contains("limit-ad-tracking-enabled"));
        // Set directly so the t-user-id header has a known value.
        DeviceInfoHolder.instance.userId = "user-1";

        Map headers = TapsellUtils.buildHeaders();
        assertEquals("dev-key", headers.get("developer-key"));
        assertEquals("bearer tok-1", headers.get("authorization"));
        assertEquals("user-1", headers.get("t-user-id"));
        // No customer user id was set, so that header is left out rather than sent empty.
        assertFalse(headers.containsKey("customer-user-id"));
        assertEquals(Build.MODEL, headers.get("device-model"));
        assertEquals(activity.getPackageName(), headers.get("app-package-name"));

        HashMap<String, String> extra = new HashMap<>();
        extra.put("k", "v");
        Map params = TapsellUtils.buildRequestParams(extra);
        assertEquals("dev-key", params.get("secretKey"));
        // The advertising id must equal what PlayServicesAdId reports for this activity.
        assertEquals(PlayServicesAdId.advertisingId(activity), params.get("osAdvertisingId"));
        assertEquals(activity.getPackageName(), params.get("app-package-name"));
        assertEquals(String.valueOf(AdConfigHolder.getInstance().versionCode), params.get("appVersionCode"));
        assertEquals("false", params.get("limitAdTrackingEnabled"));
        // Extra params are sent as JSON text, and an empty map adds no extraParams key at all.
        assertEquals("{\"k\":\"v\"}", params.get("extraParams"));
        assertFalse(TapsellUtils.buildRequestParams(new HashMap()).containsKey("extraParams"));
        // Before the device's extra info is read, its fields take their defaults.
        DeviceInfoHolder.instance.userExtraInfo = null;
        // With null extras and no extra info, the advertising id becomes empty text and npa reads
        // false.
        params = TapsellUtils.buildRequestParams(null);
        assertEquals("", params.get("osAdvertisingId"));
        assertEquals("false", params.get("npa"));

        // GET and HEAD carry no body while POST does.
        assertFalse(TapsellUtils.hasRequestBody("GET"));
        assertFalse(TapsellUtils.hasRequestBody("HEAD"));
        assertTrue(TapsellUtils.hasRequestBody("POST"));
    }

    @Test
    public void anImageUrlEndsUpInTheImageViewThroughGlideOrPicasso() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 x 6 PNG is served over loopback; the width of 8 checked below shows the decoded
        // image reached the view.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ad.png", exchange -> {
            // The declared length is the PNG's exact size, so the client receives the whole image.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        // A device's process start creates the providers the manifest declares; here the first lookup of Picasso's does.
        activity.getContentResolver().acquireContentProviderClient(activity.getPackageName() + ".com.squareup.picasso").close();
        try {
            // Both loaders get the same URL and each must set a drawable 8 pixels wide.
            for (BiConsumer<ImageView, String> loader : List.<BiConsumer<ImageView, String>>of(TapsellUtils::loadImage, TapsellUtils::loadWithPicasso)) {
                ImageView view = new ImageView(activity);
                view.setLayoutParams(new ViewGroup.LayoutParams(8, 6));
                loader.accept(view, "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png");
                await(() -> view.getDrawable() != null);
                Drawable drawable = view.getDrawable();
                assertEquals(8, drawable.getIntrinsicWidth());
            }
        } finally {
            // The server is stopped in finally so a failed assertion does not leave it bound.
            server.stop(0);
        }
    }

    @Test
    public void aLongMessageIsLoggedInChunksUnderTheSdkTag() {
        ShadowLog.clear();
        // 2500 characters made of 1000 a, 1000 b and 500 c, so 1000-character chunks split exactly
        // where the letter changes.
        String message = "a".repeat(1000) + "b".repeat(1000) + "c".repeat(500);
        AdLog.log(false, Log.ERROR, AdLog.buildLogTag("WebServicesClient"), message, null);
        // The expected tag is TAP_SDK_ followed by the name, cut to 22 characters in all.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TAP_SDK_WebServicesCli");
        // Three entries in order show the message was split into 1000-character pieces.
        assertEquals(3, logs.size());
        assertEquals("a".repeat(1000), logs.get(0).msg);
        assertEquals("b".repeat(1000), logs.get(1).msg);
        assertEquals("c".repeat(500), logs.get(2).msg);
    }
}
