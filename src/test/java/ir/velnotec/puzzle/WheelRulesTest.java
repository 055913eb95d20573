package ir.velnotec.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.game.MenuFragment;
import app.game.PuzzleFragment;
import app.settings.store.SecurePrefsStore;
import ir.velnotec.R;
import ir.velnotec.activity.ViewPagerActivity;

/** Where the prize wheel's continue button leads, and when it offers a spin. */
@RunWith(RobolectricTestRunner.class)
public class WheelRulesTest extends PuzzleBase {
    /** Skips the level (190 coins) to reach the wheel. */
    public void skip(PuzzleFragment p) {
        click(p.unlockButton);
        click(p.coinButton);
    }

    @Test
    public void aReplayedLevelOffersNoSpinAndKeepsProgress() {
        SecurePrefsStore store = state(1, 0, 5);
        solve(open(2, 2));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.spin_button).getVisibility());
        assertEquals(5, store.readConsistentValueB());
    }

    @Test
    public void theLastLevelOfAChapterOpensTheChapterEndWhosePlayOpensTheNextChapter() {
        SecurePrefsStore store = state(1, 200, 19);
        skip(open(19, 19));
        click(activity.findViewById(R.id.action_button));
        Fragment end = activity.getSupportFragmentManager().findFragmentById(R.id.spin_wheel_container);
        assertTrue(end instanceof MenuFragment);
        click(end.getView().findViewById(R.id.play_icon));
        assertEquals(1, store.readValueC());
        assertEquals(ViewPagerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theEndOfAPartShowsTheMainMenuDialog() {
        SecurePrefsStore store = state(1, 200, 219);
        store.storeValueC(5);
        skip(open(219, 219));
        click(activity.findViewById(R.id.action_button));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.online).isShown());

        ShadowDialog.reset();
        state(2, 200, 0);
        skip(open(149, 149));
        click(activity.findViewById(R.id.action_button));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.online).isShown());
    }
}
