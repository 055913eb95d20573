/*
 * Starts the main menu and checks what it does on its own and through its buttons. It covers music
 * that follows pause, resume and a stored flag, the five shuffled lists written once on first run,
 * the info and exit dialogs, the rate and link buttons with their stored flags, and the store
 * button. Each test relies on startMenu from ScreensBase. Some add packages or resolve info to the
 * package manager before the menu starts, so the menu's checks find them.
 */
package ir.velnotec.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.ads.config.AdConfigHolder;
import app.settings.store.SecurePrefsStore;
import app.util.StringDecoder;
import ir.velnotec.R;
import ir.velnotec.activity.FirstActivity;
import ir.velnotec.activity.StoreActivity;

/** Jobs 1-5: the main menu as the app starts on it. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest extends ScreensBase {

    @Test
    public void opensOnTheMenuWithMusicAnimationsAndAds() {
        ActivityController<FirstActivity> c = startMenu();
        FirstActivity a = c.get();
        assertTrue(a.mediaPlayer.isPlaying());
        assertTrue(a.mediaPlayer.isLooping());
        assertEquals(View.VISIBLE, a.findViewById(R.id.leftImage).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.main_menu_compass_hint).getVisibility());
        // The MotionLayout is headed for the end of its transition, position 1.
        assertEquals(1f, ((MotionLayout) a.findViewById(R.id.transitionLayout)).getTargetPosition(), 0f);
        // Starting the menu also fills AdConfigHolder's app id.
        assertEquals(StringDecoder.decode(-409384554336L), AdConfigHolder.getInstance().appId);
        c.pause();
        assertFalse(a.mediaPlayer.isPlaying());
        // Resuming plays a new player and releases the paused one.
        MediaPlayer paused = a.mediaPlayer;
        c.resume();
        assertTrue(a.mediaPlayer.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
        // Torn down fully before the flag is written, so the next start is a new activity reading
        // it.
        c.pause().stop().destroy();
        // With the music flag set, no player is made.
        context().getSharedPreferences(StringDecoder.decode(-714327232352L), Context.MODE_PRIVATE).edit()
                .putInt(StringDecoder.decode(-731507101536L), 1).commit();
        assertNull(startMenu().get().mediaPlayer);
    }

    @Test
    public void firstRunStoresTheListsOnceAndKeepsTheCoins() {
        // One full start-to-destroy run is the first run that writes the lists.
        startMenu().pause().stop().destroy();
        SecurePrefsStore s = new SecurePrefsStore(context());
        String[] lists = {s.readEncodedStringA(), s.readEncodedStringB(), s.readEncodedStringC(), s.readEncodedStringD(), s.readEncodedStringE()};
        long[] seps = {-18306513276768L, -18491196870496L, -18731715039072L, -18675880464224L, -18916398632800L};
        // Each list must hold every number of its range once. For example, list A split at its
        // separator and sorted must read 40, 41, ... 99, which is 60 entries.
        int[][] ranges = {{40, 99}, {100, 159}, {160, 219}, {20, 99}, {100, 149}};
        for (int i = 0; i < 5; i++) {
            List<Integer> got = new ArrayList<>();
            for (String n : lists[i].split(StringDecoder.decode(seps[i]))) got.add(Integer.parseInt(n));
            got.sort(null);
            // Sorted element k must equal low + k and the size must equal high - low + 1; together
            // these rule out gaps and duplicates.
            for (int k = 0; k < got.size(); k++) assertEquals(ranges[i][0] + k, (int) got.get(k));
            assertEquals(ranges[i][1] - ranges[i][0] + 1, got.size());
        }
        // Coins 500 and sync 12 are stored before the second start, which must leave the lists
        // untouched and the coins at 500.
        s.storeSessionValues(500);
        s.storeSyncValues(12);
        startMenu();
        SecurePrefsStore t = new SecurePrefsStore(context());
        assertArrayEquals(lists, new String[]{t.readEncodedStringA(), t.readEncodedStringB(), t.readEncodedStringC(), t.readEncodedStringD(), t.readEncodedStringE()});
        assertEquals(500, t.readConsistentValueA());
    }

    @Test
    public void infoAndBackShowTheExitDialog() {
        FirstActivity a = startMenu().get();
        tap(a, R.id.main_menu_button_info);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.closeButton).performClick();
        assertFalse(d.isShowing());
        // Back opens a dialog whose nextButton dismisses it and keeps the menu; the online button
        // of the next one finishes the activity.
        a.onBackPressed();
        d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.nextButton).performClick();
        assertFalse(d.isShowing());
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.online).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void rateAndLinkStoreTheirFlagAndSendTheirIntent() {
        // With the install's lastUpdateTime moved forward, the menu opens on the update dialog
        // confirmed below.
        shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).lastUpdateTime += 1000;
        // With activity checking on, startActivity needs a match, and the ResolveInfo added for
        // the plain intent gives the rate button's intent one.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent plain = new Intent(StringDecoder.decode(-17511944327008L), Uri.parse(StringDecoder.decode(-17627908444000L)));
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new android.content.pm.ActivityInfo();
        ri.activityInfo.packageName = "market";
        ri.activityInfo.name = "Rate";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(plain, ri);
        FirstActivity a = startMenu().get();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.update_confirm).performClick();
        assertFalse(update.isShowing());
        tap(a, R.id.rate_button);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(plain.getAction(), sent.getAction());
        assertNull(sent.getPackage());
        tap(a, R.id.link_button);
        // The link's app is not installed here, so the button toasts and starts nothing.
        assertEquals(StringDecoder.decode(-18014455500640L), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        ShadowDialog.reset();
        // After both taps, a new start hides both buttons and shows no update dialog.
        FirstActivity b = startMenu().get();
        assertEquals(View.GONE, b.findViewById(R.id.rate_button).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.link_button).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void linkOpensItsAppWhenInstalled() {
        // Once the link's package is installed, the button starts an intent with the action
        // checked below instead of toasting.
        PackageInfo p = new PackageInfo();
        p.packageName = StringDecoder.decode(-19423204773728L);
        shadowOf(context().getPackageManager()).installPackage(p);
        FirstActivity a = startMenu().get();
        tap(a, R.id.link_button);
        assertEquals(StringDecoder.decode(-17898491383648L), shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void storeButtonOpensTheStore() {
        FirstActivity a = startMenu().get();
        tap(a, R.id.main_menu_button_store);
        assertEquals(StoreActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
