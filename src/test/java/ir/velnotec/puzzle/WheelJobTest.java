/*
 * Solves frontier story level 1 and spins the wheel. It checks that the prize is added to the
 * coins, and that continue starts the next level's puzzle and finishes this activity.
 */
package ir.velnotec.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.PuzzleFragment;
import app.game.SpinWheelFragment;
import app.settings.store.SecurePrefsStore;
import app.util.StringDecoder;
import ir.velnotec.R;
import ir.velnotec.activity.ItemDetailsActivity;

/** Job 10: the prize wheel after a solved frontier level. */
@RunWith(RobolectricTestRunner.class)
public class WheelJobTest extends PuzzleBase {
    @Test
    public void aSpinAddsItsPrizeAndContinueOpensTheNextLevel() {
        // The stand-in string table has no prize numbers; the test supplies them.
        Arrays.fill(SpinWheelFragment.prizeLabels, "50");
        // 30 coins and frontier 1, so solving level 1 moves readConsistentValueB to 2.
        SecurePrefsStore store = state(1, 30, 1);
        PuzzleFragment p = open(1, 1);
        solve(p);
        assertTrue(top() instanceof SpinWheelFragment);
        assertEquals(2, store.readConsistentValueB());

        click(activity.findViewById(R.id.spin_button));
        // idle(6000) lets the spin finish. With every label set to 50, the coins go 30 + 50 = 80,
        // and points_text shows the same number.
        idle(6000);
        assertEquals(80, store.getCoinCount());
        assertEquals("80", ((TextView) activity.findViewById(R.id.points_text)).getText().toString());

        click(activity.findViewById(R.id.action_button));
        Intent next = nextStarted();
        assertEquals(ItemDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Both extras of the started intent carry 2, the level after the solved one.
        assertEquals(2, next.getIntExtra(StringDecoder.decode(-851766185824L), -1));
        assertEquals(2, next.getIntExtra(StringDecoder.decode(-881830956896L), -1));
        assertTrue(activity.isFinishing());
    }
}
