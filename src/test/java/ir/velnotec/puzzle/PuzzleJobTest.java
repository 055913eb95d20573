/*
 * Opens the first story level with no coins and clears the tutorial. It then checks that a pool
 * letter fills the first empty slot, that tapping that slot gives the letter back, and that
 * spelling the whole answer brings up the prize wheel.
 */
package ir.velnotec.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.InfoFragment;
import app.game.PuzzleFragment;
import app.game.SpinWheelFragment;

/** Job 9: the puzzle, opened as a level grid opens it. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleJobTest extends PuzzleBase {
    @Test
    public void aPoolLetterFillsTheFirstEmptySlotAndTheSolvedWordOpensTheWheel() {
        state(1, 0, 0);
        // The tutorial is on top here, so open returns null and the fragment is fetched only after
        // the pop.
        open(0, 0);
        // the first level shows the tutorial over the puzzle
        assertTrue(top() instanceof InfoFragment);
        activity.getSupportFragmentManager().popBackStackImmediate();
        PuzzleFragment p = (PuzzleFragment) top();

        String first = p.tiles.get(0).letter;
        int k = poolIndexOf(p, first);
        tapItem(p.answerGrid, k);
        assertTrue(p.tiles.get(0).filled);
        assertEquals(first, p.tiles.get(0).shown);
        assertTrue(p.revealed[k]);
        assertFalse(p.tiles.get(1).filled);

        // letterGrid holds the slots: tapping a filled slot empties it and frees pool position k
        // again.
        tapItem(p.letterGrid, 0);
        assertFalse(p.tiles.get(0).filled);
        assertFalse(p.revealed[k]);

        solve(p);
        assertTrue(top() instanceof SpinWheelFragment);
    }
}
