/*
 * Reaches the prize wheel by solving or skipping chosen levels and checks what follows. A replayed
 * level hides the spin and keeps the frontier, and a chapter's last level leads through
 * MenuFragment to the pager. The last level of a part shows the main menu dialog in either
 * campaign, and its online button acts only when another package is installed.
 */
package ir.velnotec.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.game.MenuFragment;
import app.game.PuzzleFragment;
import app.settings.store.SecurePrefsStore;
import app.util.StringDecoder;
import ir.velnotec.R;
import ir.velnotec.activity.ViewPagerActivity;

/** Where the prize wheel's continue button leads, and when it offers a spin. */
@RunWith(RobolectricTestRunner.class)
public class WheelRulesTest extends PuzzleBase {
    /** Skips the level (190 coins) to reach the wheel. */
    public void skip(PuzzleFragment p) {
        // The 190-coin skip is why the callers store 200 coins.
        click(p.unlockButton);
        click(p.coinButton);
    }

    @Test
    public void aReplayedLevelOffersNoSpinAndKeepsProgress() {
        // Frontier 5 makes level 2 a replay: no spin, and readConsistentValueB stays 5.
        SecurePrefsStore store = state(1, 0, 5);
        solve(open(2, 2));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.spin_button).getVisibility());
        assertEquals(5, store.readConsistentValueB());
    }

    @Test
    public void theLastLevelOfAChapterOpensTheChapterEndWhosePlayOpensTheNextChapter() {
        // Level 19 at frontier 19 is skipped, leaving 200 - 190 = 10 coins.
        SecurePrefsStore store = state(1, 200, 19);
        skip(open(19, 19));
        click(activity.findViewById(R.id.action_button));
        Fragment end = activity.getSupportFragmentManager().findFragmentById(R.id.spin_wheel_container);
        assertTrue(end instanceof MenuFragment);
        click(end.getView().findViewById(R.id.play_icon));
        // The play icon sets readValueC to 1 and starts ViewPagerActivity.
        assertEquals(1, store.readValueC());
        assertEquals(ViewPagerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theEndOfAPartShowsTheMainMenuDialog() {
        SecurePrefsStore store = state(1, 200, 219);
        store.storeValueC(5);
        skip(open(219, 219));
        click(activity.findViewById(R.id.action_button));
        View online = ShadowDialog.getLatestDialog().findViewById(R.id.online);
        assertTrue(online.isShown());
        // The online button opens the other app only where it is installed, and names the package it checked.
        click(online);
        // Before the install there is a toast and no started activity.
        assertEquals(StringDecoder.decode(-13418840493920L), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        PackageInfo other = new PackageInfo();
        other.packageName = StringDecoder.decode(-13590639185760L);
        shadowOf(context().getPackageManager()).installPackage(other);
        click(online);
        assertEquals(other.packageName, nextStarted().getPackage());

        // Reset so the last assertion reads the dialog from the lazy campaign's level 149, not the
        // earlier one.
        ShadowDialog.reset();
        state(2, 200, 0);
        skip(open(149, 149));
        click(activity.findViewById(R.id.action_button));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.online).isShown());
    }
}
