/*
 * Opens story level 1 with a chosen coin count and checks what each button costs and where it
 * leads. A revealed slot takes 45 coins, a skip 190, and the hint 90 once; too few coins toast and
 * start the store; the picture opens the image viewer; and back goes to the screen of the stored
 * campaign.
 */
package ir.velnotec.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.decoder.ImageNameResolver;
import app.game.AssetImageFragment;
import app.game.PuzzleFragment;
import app.game.SpinWheelFragment;
import app.game.UnmatchClickListener;
import app.settings.store.SecurePrefsStore;
import ir.velnotec.R;
import ir.velnotec.activity.LazyActivity;
import ir.velnotec.activity.StoreActivity;
import ir.velnotec.activity.ViewPagerActivity;

/** The puzzle's coin costs and its other exits. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleRulesTest extends PuzzleBase {
    @Test
    public void revealingASlotCosts45AndLeavesRevealMode() {
        SecurePrefsStore store = state(1, 100, 1);
        PuzzleFragment p = open(1, 1);
        // The unlock button alone charges nothing. The slot tap charges 100 - 45 = 55, after which
        // the slot grid gets an UnmatchClickListener and the help button hides.
        click(p.unlockButton);
        assertEquals(100, store.getCoinCount());
        assertEquals(View.VISIBLE, p.helpButton.getVisibility());
        tapItem(p.letterGrid, 0);
        assertEquals(55, store.getCoinCount());
        assertTrue(p.tiles.get(0).correct);
        assertTrue(p.letterGrid.getOnItemClickListener() instanceof UnmatchClickListener);
        assertEquals(View.GONE, p.helpButton.getVisibility());
    }

    @Test
    public void skippingCosts190AndOpensTheWheel() {
        SecurePrefsStore store = state(1, 200, 1);
        PuzzleFragment p = open(1, 1);
        // After the unlock button, coinButton skips the level: 200 - 190 = 10, and the wheel takes
        // the puzzle's place.
        click(p.unlockButton);
        click(p.coinButton);
        assertEquals(10, store.getCoinCount());
        assertTrue(top() instanceof SpinWheelFragment);
    }

    @Test
    public void theHintCosts90OnceThenIsFree() {
        SecurePrefsStore store = state(1, 100, 1);
        PuzzleFragment p = open(1, 1);
        // The expected text is level index 1's unlockKey resolved by ImageNameResolver.
        String hint = new ImageNameResolver().resolve(p.levels.get(1).unlockKey);
        click(p.actionButton);
        // The first tap only asks. nxButton pays 100 - 90 = 10, and the dialog then shown carries
        // the hint in headerText.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.nxButton));
        assertEquals(10, store.getCoinCount());
        assertEquals(hint, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.headerText)).getText().toString());

        ShadowDialog.getLatestDialog().dismiss();
        // Once paid, the same button shows the hint dialog straight away and the coins stay at 10.
        click(p.actionButton);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(hint, ((TextView) shown.findViewById(R.id.headerText)).getText().toString());
        assertEquals(10, store.getCoinCount());
    }

    @Test
    public void tooFewCoinsToastAndOpenTheStore() {
        state(1, 40, 1);
        PuzzleFragment p = open(1, 1);
        // With 40 coins the unlock button toasts, starts StoreActivity and leaves coinButton
        // invisible.
        click(p.unlockButton);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(StoreActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(View.INVISIBLE, p.coinButton.getVisibility());

        // Cleared so the next assertion sees the hint button's own toast, 40 being under its 90 as
        // well.
        ShadowToast.reset();
        click(p.actionButton);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(StoreActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void thePictureOpensTheViewer() {
        state(1, 0, 1);
        PuzzleFragment p = open(1, 1);
        click(p.previewImage);
        assertTrue(top() instanceof AssetImageFragment);
    }

    @Test
    public void backFollowsTheStoredCampaign() {
        state(1, 0, 1);
        click(open(1, 1).backButton);
        assertEquals(ViewPagerActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // With the campaign rewritten to 2, the same back button starts LazyActivity instead.
        state(2, 0, 0);
        click(open(1, 1).backButton);
        assertEquals(LazyActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
