/*
 * Tests the mediation flow against the network SDK classes and AdBackendServer. It covers
 * per-network init callbacks, the waterfall order, skipping networks whose load fails, a failed
 * show, and the request and impression reports that the SDK posts. Each test resets the shared
 * static state and builds a new activity first. await runs the Robolectric main looper until a
 * condition holds. report parses the last matching report into "NETWORK:STATUS" pairs, and
 * BannerAdsTest uses both helpers too. The last test checks the two status mappers directly
 * against tracker flags.
 */
package ir.tapsell.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.vungle.warren.Vungle;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.WaterfallItemStatus;
import ir.tapsell.plus.model.ZoneModelTracker;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import report.RequestReportMapper;
import report.ShowReportMapper;

import standin.AdBackendServer;

@RunWith(RobolectricTestRunner.class)
public class TapsellPlusTest extends AdEventsBase {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        AdEventsBase.resetStandIns();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private TapsellPlusInitListener initListener() {
        return new TapsellPlusInitListener() {
            @Override
            public void onInitializeSuccess(AdNetworks adNetworks) {
                events.add("init " + adNetworks);
            }

            @Override
            public void onInitializeFailed(AdNetworks adNetworks, AdNetworkError error) {
                events.add("failed " + adNetworks + " " + error.getErrorMessage());
            }
        };
    }

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 10 ms, which is about five
     * seconds at most. A final idle runs any callbacks posted since then, before the assertion
     * fails if the condition still does not hold.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private boolean has(String prefix) {
        return events.stream().anyMatch(e -> e.startsWith(prefix));
    }

    private String responseId() {
        // substring(9) drops "response ", which is nine characters long; the first response event
        // is used.
        return events.stream().filter(e -> e.startsWith("response ")).findFirst().get().substring(9);
    }

    /** Each network's status in the last report posted under the path prefix. */
    public static String report(String prefix) throws InterruptedException {
        // Waits for at least one post whose path starts with the prefix, then keeps the body of
        // the last such post, so a later report for the same request id wins.
        await(() -> AdBackendServer.received.stream().anyMatch(r -> r[0].startsWith(prefix)));
        String body = null;
        for (String[] r : AdBackendServer.received) {
            if (r[0].startsWith(prefix)) {
                body = r[1];
            }
        }
        StringBuilder out = new StringBuilder();
        for (JsonElement e : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("waterfall")) {
            // For example, array entries {"adNetwork":"FACEBOOK","status":"REQUEST_ERROR"} and
            // {"adNetwork":"VUNGLE","status":"FILLED"} become "FACEBOOK:REQUEST_ERROR
            // VUNGLE:FILLED"; trim drops the trailing space.
            out.append(e.getAsJsonObject().get("adNetwork").getAsString()).append(':').append(e.getAsJsonObject().get("status").getAsString()).append(' ');
        }
        return out.toString().trim();
    }

    /**
     * Unlike the helper in BannerAdsTest, this one stores the given JSON exactly as passed.
     */
    private static void waterfall(String zone, String body) {
        AdBackendServer.waterfalls.put(zone, body);
    }

    @Test
    public void initializeReportsEachNetwork() {
        // failInit is set only around initialize. The exact list checked right after the call
        // shows one callback per network, in network order, already delivered before initialize
        // returns.
        Vungle.failInit = true;
        TapsellPlus.initialize(activity, "app-key", initListener());
        Vungle.failInit = false;
        assertEquals(List.of("init FACEBOOK", "failed VUNGLE Vungle init failed", "init APPLOVIN", "init AD_MOB", "init TAPSELL"), events);
    }

    @Test
    public void failedLoadIsSkippedAndAllFailingEndsInError() throws Exception {
        TapsellPlus.initialize(activity, "app-key", initListener());
        AudienceNetworkAds.failLoad.add("fb-z3");
        TapsellPlus.requestRewardedVideoAd(activity, "z3", requestCallback);
        await(() -> has("response "));
        // Facebook's load fails, so the waterfall moves on to Vungle, which fills.
        assertEquals("FACEBOOK:REQUEST_ERROR VUNGLE:FILLED", report("/event/request/req-z3"));

        Vungle.failLoad.add("vungle-z3");
        // Clearing the recorded posts makes report wait for the second request's post, instead of
        // returning at once with the first one.
        AdBackendServer.received.clear();
        TapsellPlus.requestRewardedVideoAd(activity, "z3", requestCallback);
        await(() -> has("error "));
        assertTrue(events.contains("error All Ad Networks Returned Error!"));
        assertEquals("FACEBOOK:REQUEST_ERROR VUNGLE:REQUEST_ERROR", report("/event/request/req-z3"));
    }

    @Test
    public void failedShowHandsOverAndTheImpressionReportHasEachStatus() throws Exception {
        TapsellPlus.initialize(activity, "app-key", initListener());
        // Facebook fills, so Vungle is never requested and is reported NOT_FILLED. When Facebook's
        // show fails, no other network has filled, and the show listener gets the combined error.
        AudienceNetworkAds.failShow.add("fb-z4");
        TapsellPlus.requestRewardedVideoAd(activity, "z4", requestCallback);
        await(() -> has("response "));
        TapsellPlus.showRewardedVideoAd(activity, responseId(), showListener);
        await(() -> has("show error "));
        assertTrue(events.contains("show error All Ad Networks Returned Error!"));
        assertEquals("FACEBOOK:SHOW_ERROR VUNGLE:NOT_FILLED", report("/event/impression/req-z4"));
    }

    @Test
    public void noCachedWaterfallAndABackendErrorIsReported() throws Exception {
        TapsellPlus.initialize(activity, "app-key", initListener());
        // The waterfall API fails and zone z5 has no cached waterfall. The request error carries
        // the API's message, and the same text is then posted to "/api/64/store/".
        AdBackendServer.failWaterfall = true;
        TapsellPlus.requestRewardedVideoAd(activity, "z5", requestCallback);
        await(() -> has("error "));
        assertTrue(events.contains("error No Waterfall in Cache and Waterfall API has Error: waterfall unavailable"));
        await(() -> AdBackendServer.received.stream().anyMatch(r -> r[0].equals("/api/64/store/")
                && r[1].contains("No Waterfall in Cache and Waterfall API has Error: waterfall unavailable")));
    }

    @Test
    public void aFilledAdShowsAndTheImpressionReportMarksTheWin() throws Exception {
        TapsellPlus.initialize(activity, "app-key", initListener());
        // With Facebook's load failing, Vungle fills and shows, so the impression report marks
        // Facebook NOT_FILLED and Vungle WIN.
        AudienceNetworkAds.failLoad.add("fb-z6");
        TapsellPlus.requestRewardedVideoAd(activity, "z6", requestCallback);
        await(() -> has("response "));
        TapsellPlus.showRewardedVideoAd(activity, responseId(), showListener);
        await(() -> has("closed"));
        // Only the last three events are checked, because the earlier entries hold the init and
        // response events.
        assertEquals(List.of("opened", "rewarded", "closed"), events.subList(events.size() - 3, events.size()));
        assertEquals("FACEBOOK:NOT_FILLED VUNGLE:WIN", report("/event/impression/req-z6"));
    }

    /**
     * Each flag set below outranks the ones set before it. For requests the order is: filled over
     * request error over tried. For shows it is: win over show error over tried to show over
     * filled. A tracker that never filled shows as NOT_FILLED.
     */
    @Test
    public void reportStatusesFollowTheTrackerFlags() {
        ZoneModelTracker tracker = new ZoneModelTracker(AdNetworkEnum.VUNGLE);
        RequestReportMapper request = new RequestReportMapper();
        ShowReportMapper show = new ShowReportMapper();
        assertEquals(WaterfallItemStatus.NOT_REQUESTED, request.getStatus(tracker));
        assertEquals(WaterfallItemStatus.NOT_FILLED, show.getStatus(tracker));
        tracker.setHasTriedToRequest(true);
        assertEquals(WaterfallItemStatus.REQUESTED, request.getStatus(tracker));
        tracker.setHasErrorInRequest(true);
        assertEquals(WaterfallItemStatus.REQUEST_ERROR, request.getStatus(tracker));
        tracker.setHasFilled(true);
        tracker.setFillTimestamp(7);
        assertEquals(WaterfallItemStatus.FILLED, request.getStatus(tracker));
        assertEquals(WaterfallItemStatus.NOT_SHOWN, show.getStatus(tracker));
        // For a NOT_SHOWN status, the show mapper returns the fill timestamp set above, which is
        // 7.
        assertEquals(7, show.getTimestamp(tracker, WaterfallItemStatus.NOT_SHOWN));
        tracker.setHasTriedToShow(true);
        assertEquals(WaterfallItemStatus.TRIED_TO_SHOW, show.getStatus(tracker));
        tracker.setHasErrorInShow(true);
        assertEquals(WaterfallItemStatus.SHOW_ERROR, show.getStatus(tracker));
        tracker.setHasWin(true);
        assertEquals(WaterfallItemStatus.WIN, show.getStatus(tracker));
    }

    @Test
    public void networksAreTriedInWaterfallOrder() throws Exception {
        TapsellPlus.initialize(activity, "app-key", initListener());
        // This waterfall sets its own request id "r8", and the report lists the networks in this
        // order, not in init order.
        waterfall("z8", "{\"requestId\":\"r8\",\"waterfall\":[{\"name\":\"APPLOVIN\",\"zoneId\":\"a\"},"
                + "{\"name\":\"VUNGLE\",\"zoneId\":\"v\"},{\"name\":\"FACEBOOK\",\"zoneId\":\"f\"}]}");
        // The first two networks fail on their zone ids "a" and "v", so the third, Facebook,
        // fills.
        AppLovinSdk.failLoad.add("a");
        Vungle.failLoad.add("v");
        TapsellPlus.requestRewardedVideoAd(activity, "z8", requestCallback);
        await(() -> has("response "));
        assertEquals("APPLOVIN:REQUEST_ERROR VUNGLE:REQUEST_ERROR FACEBOOK:FILLED", report("/event/request/r8"));
    }
}
