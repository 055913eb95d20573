/*
 * Drives request, show and destroy through TapsellPlus for AppLovin, AdMob and Tapsell ads, with
 * AdBackendServer serving one waterfall per zone. Each test puts the waterfall JSON, requests an
 * ad and waits with next for the callback string. It then shows the ad, or checks the error path
 * and the report posted back to the server. setUp initializes the SDK in a fresh activity whose
 * content view is the container that banners are added to. The last test checks each banner type's
 * size string in the waterfall request and in the AdMob and AppLovin size mappers.
 */
package ir.tapsell.plus;

import static ir.tapsell.plus.TapsellPlusTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.waterfall.WaterfallFetchListener;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.admob.AdMobSizes;
import app.ads.banner.AdMobBannerResponse;
import app.ads.cache.ZoneCache;
import app.ads.waterfall.WaterfallManager;

import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdNetworkError;
import ir.tapsell.plus.model.AdNetworks;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParameters;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sizing.BannerSizeMapper;
import standin.AdBackendServer;
import standin.TapsellBannerAd;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest extends AdEventsBase {
    private Activity activity;
    private FrameLayout container;

    /**
     * setUp clears only the fail sets for these three networks and leaves the waterfalls map as it
     * is. Each test puts its own zones, which replace any entry with the same key.
     */
    @Before
    public void setUp() throws Exception {
        AdBackendServer.start(0);
        AdBackendServer.received.clear();
        AppLovinSdk.failLoad.clear();
        AdView.failLoad.clear();
        TapsellBannerAd.failLoad.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // The init results are ignored; the tests only need the SDK set up before they request an
        // ad.
        TapsellPlus.initialize(activity, "app-key", new TapsellPlusInitListener() {
            @Override
            public void onInitializeSuccess(AdNetworks adNetworks) {
            }

            @Override
            public void onInitializeFailed(AdNetworks adNetworks, AdNetworkError error) {
            }
        });
    }

    /** The zone's waterfall: the networks in order, each with zone id "<network>-<zone>". */
    private static void waterfall(String zone, String... networks) {
        // For example, waterfall("c1", "APPLOVIN", "AD_MOB") stores
        // {"requestId":"req-c1","waterfall":[{"name":"APPLOVIN","zoneId":"APPLOVIN-c1"},{"name":"AD_MOB","zoneId":"AD_MOB-c1"}]}.
        StringBuilder body = new StringBuilder("{\"requestId\":\"req-" + zone + "\",\"waterfall\":[");
        for (String network : networks) {
            // A comma is added only when the last character so far is not the opening '[', so the
            // first entry gets none.
            body.append(body.charAt(body.length() - 1) == '[' ? "" : ",").append("{\"name\":\"").append(network).append("\",\"zoneId\":\"").append(network).append('-').append(zone).append("\"}");
        }
        AdBackendServer.waterfalls.put(zone, body.append("]}").toString());
    }

    /** Waits for the next event with the prefix and gives what follows it. */
    private String next(String prefix) throws InterruptedException {
        // Only events added after this point are searched, so an earlier event with the same
        // prefix is not returned again.
        int from = events.size();
        await(() -> events.subList(from, events.size()).stream().anyMatch(e -> e.startsWith(prefix)));
        // If several new events match, the first of them is used.
        return events.subList(from, events.size()).stream().filter(e -> e.startsWith(prefix)).findFirst().get().substring(prefix.length());
    }

    @Test
    public void appLovinInterstitialAndRewardedFillAndShow() throws Exception {
        waterfall("a1", "APPLOVIN");
        TapsellPlus.requestInterstitialAd(activity, "a1", requestCallback);
        TapsellPlus.showInterstitialAd(activity, next("response "), showListener);
        next("closed");
        // Index 0 holds the response event; an interstitial must then produce only an open and a
        // close, with no reward.
        assertEquals(List.of("opened", "closed"), events.subList(1, events.size()));

        events.clear();
        TapsellPlus.requestRewardedVideoAd(activity, "a1", requestCallback);
        TapsellPlus.showRewardedVideoAd(activity, next("response "), showListener);
        next("closed");
        assertEquals(List.of("opened", "rewarded", "closed"), events.subList(1, events.size()));
    }

    @Test
    public void aBannerOfEachNetworkShowsInItsContainerAndIsDestroyed() throws Exception {
        waterfall("b1", "APPLOVIN");
        waterfall("b2", "AD_MOB");
        waterfall("b3", "TAPSELL");
        // The expected view class for each zone, indexed by the zone's digit minus one: b1 gives
        // AppLovinAdView, b2 gives AdView and b3 gives a plain View.
        List<Class<?>> kinds = List.of(AppLovinAdView.class, AdView.class, View.class);
        for (String zone : new String[]{"b1", "b2", "b3"}) {
            TapsellPlus.requestStandardBannerAd(activity, zone, TapsellPlusBannerType.BANNER_320x50, requestCallback);
            String responseId = next("response ");
            TapsellPlus.showStandardBannerAd(activity, responseId, container, showListener);
            next("opened");
            assertEquals(1, container.getChildCount());
            View banner = container.getChildAt(0);
            // For example, "b2".charAt(1) - '1' = 1, so the AdMob banner must be exactly an
            // AdView.
            assertEquals(kinds.get(zone.charAt(1) - '1'), banner.getClass());
            TapsellPlus.destroyStandardBanner(activity, responseId, container);
            assertEquals(0, container.getChildCount());
            // The Tapsell banner is a plain View, so there is no destroyed flag to check for it.
            if (banner instanceof AppLovinAdView) {
                assertTrue(zone, ((AppLovinAdView) banner).destroyed);
            } else if (banner instanceof AdView) {
                assertTrue(zone, ((AdView) banner).destroyed);
            }
        }
    }

    @Test
    public void unknownBannerTypeFailingNetworksAndAForeignResponseEndInTheCallersError() throws Exception {
        waterfall("c1", "APPLOVIN", "AD_MOB");
        // BANNER_250x250 has neither an AdMob size nor an AppLovin size (see the last test). Both
        // networks therefore fail at request time, and each one is reported as REQUEST_ERROR.
        TapsellPlus.requestStandardBannerAd(activity, "c1", TapsellPlusBannerType.BANNER_250x250, requestCallback);
        assertEquals("All Ad Networks Returned Error!", next("error "));
        assertEquals("APPLOVIN:REQUEST_ERROR AD_MOB:REQUEST_ERROR", TapsellPlusTest.report("/event/request/req-c1"));

        waterfall("c2", "APPLOVIN", "AD_MOB", "TAPSELL");
        // Each fail set is keyed by the network's zone id "<network>-<zone>", so all three entries
        // of the c2 waterfall fail and the caller gets the combined error.
        AppLovinSdk.failLoad.add("APPLOVIN-c2");
        AdView.failLoad.add("AD_MOB-c2");
        TapsellBannerAd.failLoad.add("TAPSELL-c2");
        TapsellPlus.requestStandardBannerAd(activity, "c2", TapsellPlusBannerType.BANNER_320x50, requestCallback);
        assertEquals("All Ad Networks Returned Error!", next("error "));

        waterfall("c3", "APPLOVIN");
        TapsellPlus.requestInterstitialAd(activity, "c3", requestCallback);
        String responseId = next("response ");
        // This replaces the stored load result for the response with an AdMob banner response.
        // AppLovin's show then finds a result of the wrong type, and its tracker records that as
        // the show error.
        AdNetworkRegistry.getManager().getAdNetwork(AdNetworkEnum.APPLOVIN).loadEvents.put(responseId, new AdMobBannerResponse(null));
        TapsellPlus.showInterstitialAd(activity, responseId, showListener);
        assertEquals("All Ad Networks Returned Error!", next("show error "));
        assertEquals("The Ad Response Is Not Instance of APPLOVIN", ZoneCache.getInstance().getTrackers(responseId).get("APPLOVIN-c3").getShowErrorMessage());
    }

    @Test
    public void eachBannerTypeHasItsSizeStrings() throws Exception {
        for (TapsellPlusBannerType type : TapsellPlusBannerType.values()) {
            String size = type.name().substring("BANNER_".length());
            // Fetching the waterfall posts to AdBackendServer. The path ends with the zone
            // "s-<size>", and the body writes the size with '*' in place of 'x', so 320x50 is sent
            // as "320*50".
            new WaterfallManager().fetchWaterfall(new StandardBannerAdRequestParameters("local", "s-" + size, type, requestCallback), new WaterfallFetchListener());
            await(() -> AdBackendServer.received.stream().anyMatch(r -> r[0].endsWith("/s-" + size) && r[1].contains("\"size\":\"" + size.replace('x', '*') + "\"")));
            AdSize adMob = AdMobSizes.toAdSize(type);
            AppLovinAdSize appLovin = BannerSizeMapper.toAppLovinSize(type);
            // AdMob maps every type except BANNER_250x250, and its size string is the part of the
            // enum name after "BANNER_".
            assertEquals(type == TapsellPlusBannerType.BANNER_250x250 ? null : size, adMob == null ? null : adMob.toString());
            // AppLovin maps only 320x50, 300x250 and 728x90; every other type gives null.
            assertEquals(List.of("320x50", "300x250", "728x90").contains(size) ? size : null, appLovin == null ? null : appLovin.toString());
        }
    }
}
