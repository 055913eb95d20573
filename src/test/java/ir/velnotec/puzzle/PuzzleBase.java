package ir.velnotec.puzzle;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.game.PuzzleFragment;
import app.settings.store.SecurePrefsStore;
import app.util.StringDecoder;
import ir.velnotec.R;
import ir.velnotec.activity.ItemDetailsActivity;

/** The host's part for the puzzle and prize-wheel tests: state as earlier screens leave it, the puzzle as the grids open it. */
public abstract class PuzzleBase {
    public ItemDetailsActivity activity;

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void registerMedia() {
        for (Field f : R.raw.class.getFields()) {
            try {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context().getPackageName() + "/" + f.getInt(null)), new ShadowMediaPlayer.MediaInfo(1000, 0));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The stored campaign (1 story, 2 lazy), the coins and the frontier level, as the menu and grids leave them. */
    public static SecurePrefsStore state(int campaign, int coins, int frontier) {
        SecurePrefsStore s = new SecurePrefsStore(context());
        s.primaryPrefs.edit().putInt(StringDecoder.decode(-54401418432352L), campaign).commit();
        s.storeSessionValues(coins);
        if (campaign == 1) s.storeSyncValues(frontier);
        return s;
    }

    /** Opens a puzzle the way the level grids do. */
    public PuzzleFragment open(int puzzle, int level) {
        registerMedia();
        Intent intent = ItemDetailsActivity.createIntent(context(), puzzle, level);
        activity = Robolectric.buildActivity(ItemDetailsActivity.class, intent).setup().get();
        idle(1000);
        return top() instanceof PuzzleFragment ? (PuzzleFragment) top() : null;
    }

    public Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_content);
    }

    public static void tapItem(AdapterView<?> grid, int position) {
        grid.performItemClick(null, position, 0);
    }

    /** Pool position of an unused copy of the letter, or -1. */
    public static int poolIndexOf(PuzzleFragment p, String letter) {
        for (int k = 0; k < p.targetChars.length; k++) {
            if (!p.revealed[k] && letter.equals(String.valueOf(p.targetChars[k]))) return k;
        }
        return -1;
    }

    /** Taps the pool letters that spell the answer. */
    public void solve(PuzzleFragment p) {
        for (int i = 0; i < p.tiles.size(); i++) tapItem(p.answerGrid, poolIndexOf(p, p.tiles.get(i).letter));
        idle(1000);
    }

    public static void click(View v) {
        v.performClick();
        idle(1000);
    }

    public Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
