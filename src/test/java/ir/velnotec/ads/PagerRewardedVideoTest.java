package ir.velnotec.ads;

import static ir.tapsell.plus.TapsellPlusTest.await;
import static ir.tapsell.plus.TapsellPlusTest.report;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.facebook.ads.AudienceNetworkAds;
import com.vungle.warren.Vungle;

import ir.velnotec.R;
import ir.velnotec.activity.FirstActivity;
import ir.velnotec.activity.ViewPagerActivity;
import ir.velnotec.screens.ScreensBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import ir.tapsell.plus.AdEventsBase;
import ir.tapsell.plus.AdPreferences;

import standin.AdBackendServer;
import standin.PlayServicesAdId;

/** Job 2: the story pager's rewarded video, from the button to the coins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagerRewardedVideoTest extends ScreensBase {

    @Test
    public void rewardedVideoAddsThirtyCoinsAndShowsTheResult() throws Exception {
        AdEventsBase.resetStandIns();
        FirstActivity menu = startMenu().get();
        tap(menu, R.id.main_menu_button_pager);
        ViewPagerActivity pager = follow(menu, ViewPagerActivity.class).get();
        int coins = pager.userData.readConsistentValueA();
        // The menu's initialize stores the advertising id (the stand-in's: no Play services here), and the waterfall request sends it.
        await(() -> AdPreferences.getInstance().getPreferences().contains("advertising-client-id"));

        // A video closed before its end gives no coins.
        AudienceNetworkAds.closeEarly.add("fb-rewarded-video");
        ShadowToast.reset();
        pager.findViewById(R.id.ad_button).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(pager.getString(R.string.ad_not_rewarded), ShadowToast.getTextOfLatestToast());
        assertEquals(coins, pager.userData.readConsistentValueA());
        assertEquals(View.GONE, pager.adLoading.getVisibility());
        String body = AdBackendServer.received.stream().filter(r -> r[0].startsWith("/waterfall/")).findFirst().get()[1];
        assertTrue(body, body.contains("\"advertisingId\":\"" + PlayServicesAdId.advertisingId(pager) + "\""));

        ShadowToast.reset();
        pager.findViewById(R.id.ad_button).performClick();
        assertEquals(View.VISIBLE, pager.adLoading.getVisibility());
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(pager.getString(R.string.ad_rewarded), ShadowToast.getTextOfLatestToast());
        assertEquals(coins + 30, pager.userData.readConsistentValueA());
        assertEquals(View.GONE, pager.adLoading.getVisibility());
        assertEquals("FACEBOOK:WIN VUNGLE:NOT_FILLED", report("/event/impression/req-rewarded-video"));

        // The cached waterfall serves the next request while it is fetched again; no fill shows the error.
        AudienceNetworkAds.failLoad.add("fb-rewarded-video");
        Vungle.failLoad.add("vungle-rewarded-video");
        await(() -> waterfallPosts() == 3); // the first fetch, then a refresh each time a re-run finds it cached
        ShadowToast.reset();
        pager.findViewById(R.id.ad_button).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(pager.getString(R.string.ad_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, pager.adLoading.getVisibility());
        assertEquals(coins + 30, pager.userData.readConsistentValueA());
        await(() -> waterfallPosts() == 4);
    }

    static long waterfallPosts() {
        return AdBackendServer.received.stream().filter(r -> r[0].startsWith("/waterfall/")).count();
    }
}
