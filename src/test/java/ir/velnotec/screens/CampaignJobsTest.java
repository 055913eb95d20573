/*
 * Drives the story pager and the lazy level list from the menu, with progress first written
 * straight into SecurePrefsStore. The helpers set progress, open the pager through the menu, look
 * up a container's fragment and read the resource id a drawable was made from.
 * assertLockedCellsBare checks that cells past a frontier show no number and take no clicks. Since
 * viewPager is static on ViewPagerActivity, each check of it reads the pager of the activity built
 * last.
 */
package ir.velnotec.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.CategoryFragment;
import app.game.GridFragment;
import app.game.LevelsFragment;
import app.settings.store.SecurePrefsStore;
import app.settings.store.SecurePrefsStoreTest;
import app.slides.PageAdapter;
import app.util.StringDecoder;
import ir.velnotec.R;
import ir.velnotec.activity.FirstActivity;
import ir.velnotec.activity.ItemDetailsActivity;
import ir.velnotec.activity.LazyActivity;
import ir.velnotec.activity.ViewPagerActivity;

/** Jobs 6-8: the two campaigns reached from the menu, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CampaignJobsTest extends ScreensBase {

    /**
     * Both stores get the same level; no test here sets them apart.
     */
    static void progress(int level) {
        SecurePrefsStore s = new SecurePrefsStore(context());
        s.storeSyncValues(level);
        s.storeValueG(level);
    }

    static ViewPagerActivity pager() {
        FirstActivity menu = startMenu().get();
        tap(menu, R.id.main_menu_button_pager);
        return follow(menu, ViewPagerActivity.class).get();
    }

    static Fragment in(Activity a, int container) {
        return ((ViewPagerActivity) a).getSupportFragmentManager().findFragmentById(container);
    }

    /**
     * Compared against raw resource ids, so each check pins which drawable a cell shows.
     */
    static int art(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pagerOpensTheChaptersAndTheirControls() {
        ViewPagerActivity a = pager();
        assertEquals(4, ViewPagerActivity.viewPager.getAdapter().getItemCount());
        // No progress is written in this test, so chapter_b2 stays without a listener; the
        // threshold test shows it needs 40.
        assertFalse(a.findViewById(R.id.chapter_b2).hasOnClickListeners());
        tap(a, R.id.chapter1_play_recruit);
        assertEquals(1, ((CategoryFragment) in(a, R.id.chapter1_container)).category);
        a.getOnBackPressedDispatcher().onBackPressed();
        // idle(500) lets the pop run before the container is checked empty.
        idle(500);
        assertNull(in(a, R.id.chapter1_container));
        tap(a, R.id.chapter_b1);
        assertTrue(in(a, R.id.chapter1_container) instanceof GridFragment);
        // The level grid locks the pager against swiping.
        assertFalse(ViewPagerActivity.viewPager.isUserInputEnabled());
    }

    @Test
    public void partTwoStartAndPartOneCancelSwitchParts() {
        // At progress 120, page 3's start button finishes this activity and starts one whose
        // adapter is a two-page PageAdapter. Cancel there brings back the four pages.
        progress(120);
        ViewPagerActivity a = pager();
        ViewPagerActivity.viewPager.setCurrentItem(3, false);
        idle(1000);
        tap(a, R.id.fragment_3_start_button);
        assertTrue(a.isFinishing());
        ViewPagerActivity b = follow(a, ViewPagerActivity.class).get();
        assertTrue(ViewPagerActivity.viewPager.getAdapter() instanceof PageAdapter);
        assertEquals(2, ViewPagerActivity.viewPager.getAdapter().getItemCount());
        tap(b, R.id.cancel);
        follow(b, ViewPagerActivity.class);
        assertEquals(4, ViewPagerActivity.viewPager.getAdapter().getItemCount());
    }

    @Test
    public void levelGridShowsStatesAndOpensThePuzzle() {
        // Progress 2: cells 0 and 1 are done, cell 2 is the current level and cells 3 to 5 are
        // locked, each state with its own drawable.
        progress(2);
        ViewPagerActivity a = pager();
        tap(a, R.id.chapter_b1);
        idle(1000);
        RecyclerView grid = a.findViewById(R.id.grid_view_2);
        assertEquals(6, grid.getChildCount());
        ImageView done = grid.getChildAt(0).findViewById(R.id.level_icon);
        ImageView current = grid.getChildAt(2).findViewById(R.id.level_icon);
        ImageView locked = grid.getChildAt(3).findViewById(R.id.level_icon);
        assertEquals(0x7f07016f, art(done));
        assertEquals(0x7f070170, art(current));
        assertEquals(0x7f070171, art(locked));
        assertFalse(locked.hasOnClickListeners());
        current.performClick();
        Intent puzzle = shadowOf(a).getNextStartedActivity();
        assertEquals(ItemDetailsActivity.class.getName(), puzzle.getComponent().getClassName());
        assertEquals(2, puzzle.getIntExtra(StringDecoder.decode(-851766185824L), -1));
        // A done level opens too, with its own number 0.
        done.performClick();
        assertEquals(0, shadowOf(a).getNextStartedActivity().getIntExtra(StringDecoder.decode(-851766185824L), -1));
        // The current level's holder, reused for a locked level, keeps neither its number nor its listeners.
        grid.getAdapter().bindViewHolder(grid.getChildViewHolder(grid.getChildAt(2)), 3);
        // Frontier position 1 makes the check start at the rebound cell 2.
        assertLockedCellsBare(grid, 1);
    }

    @Test
    public void lazyCampaignPagesItsLevels() {
        // Pages hold 20 levels. The next icon stores mode 1 and the previous icon mode 0.
        SecurePrefsStoreTest.storeLazyProgress(new SecurePrefsStore(context()), 18);
        FirstActivity menu = startMenu().get();
        tap(menu, R.id.main_menu_button_lazy);
        LazyActivity a = follow(menu, LazyActivity.class).get();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.activity_content) instanceof LevelsFragment);
        RecyclerView grid = a.findViewById(R.id.grid_view);
        assertEquals(20, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.prev_icon).getVisibility());
        tap(a, R.id.next_icon);
        assertEquals(1, new SecurePrefsStore(a).getStoredMode());
        assertEquals(View.VISIBLE, a.findViewById(R.id.prev_icon).getVisibility());
        // Page two starts at level 20, locked at lazy progress 18: no cell shows a number or opens a puzzle.
        assertLockedCellsBare(grid, -1);
        tap(a, R.id.prev_icon);
        assertEquals(0, new SecurePrefsStore(a).getStoredMode());
        // Back on page one, cells from 19 on are locked, so the check starts after position 18.
        assertLockedCellsBare(grid, 18);
        // Both the frontier level 18 and the done level 0 start the puzzle, with the level extra
        // equal to the cell position.
        for (int level : new int[]{18, 0}) {
            grid.getChildAt(level).findViewById(R.id.level_icon).performClick();
            Intent puzzle = shadowOf(a).getNextStartedActivity();
            assertEquals(ItemDetailsActivity.class.getName(), puzzle.getComponent().getClassName());
            assertEquals(level, puzzle.getIntExtra(StringDecoder.decode(-881830956896L), -1));
        }
    }

    /**
     * Checks every child after frontierPosition, so -1 covers them all. getChildCount counts only
     * laid-out children, so only cells on screen are checked.
     */
    static void assertLockedCellsBare(RecyclerView grid, int frontierPosition) {
        for (int i = frontierPosition + 1; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            assertEquals(View.GONE, cell.findViewById(R.id.level_number).getVisibility());
            assertFalse(cell.findViewById(R.id.level_icon).hasOnClickListeners());
        }
    }

    @Test
    public void chapterControlsUnlockAtTheirProgressThresholds() {
        // Each row is {progress, recruit button clickable, grid button clickable}: 19 unlocks
        // neither, 20 only the recruit button, 40 both.
        int[][] cases = {{19, 0, 0}, {20, 1, 0}, {40, 1, 1}};
        for (int[] c : cases) {
            progress(c[0]);
            // Built directly instead of through the menu; each case finishes its activity before
            // the next one is built.
            ViewPagerActivity a = org.robolectric.Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
            ViewPagerActivity.viewPager.setCurrentItem(1, false);
            idle(1000);
            assertEquals(c[1] == 1, a.findViewById(R.id.chapter2_play_recruit).hasOnClickListeners());
            assertEquals(c[2] == 1, ((View) a.findViewById(R.id.chapter2_container).getParent()).findViewById(R.id.chapter_b2).hasOnClickListeners());
            a.finish();
        }
    }

    @Test
    public void levelsFromFortyMapToTheStoredShuffledList() {
        // Progress 45 is level 5 of this chapter's grid, as cell 5's level extra shows.
        progress(45);
        ViewPagerActivity a = pager();
        ViewPagerActivity.viewPager.setCurrentItem(1, false);
        idle(1000);
        ((View) a.findViewById(R.id.chapter2_container).getParent()).findViewById(R.id.chapter_b2).performClick();
        idle(1500);
        // listA is split at its separator. Levels from 40 on are mapped through it: cell 5 (level
        // 45) goes to listA[5] and cell 0 to listA[0].
        String[] listA = new SecurePrefsStore(a).readEncodedStringA().split(StringDecoder.decode(-18306513276768L));
        RecyclerView grid = a.findViewById(R.id.grid_view_2);
        grid.getChildAt(5).findViewById(R.id.level_icon).performClick();
        Intent current = shadowOf(a).getNextStartedActivity();
        assertEquals(Integer.parseInt(listA[5]), current.getIntExtra(StringDecoder.decode(-851766185824L), -1));
        assertEquals(45, current.getIntExtra(StringDecoder.decode(-881830956896L), -1));
        grid.getChildAt(0).findViewById(R.id.level_icon).performClick();
        assertEquals(Integer.parseInt(listA[0]), shadowOf(a).getNextStartedActivity().getIntExtra(StringDecoder.decode(-851766185824L), -1));
    }
}
