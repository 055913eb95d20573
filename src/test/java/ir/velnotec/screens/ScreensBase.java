/*
 * Helpers for Robolectric screen tests, all static and built on the main looper's paused clock.
 * startMenu registers fake media, builds and sets up FirstActivity, then runs the looper for 2 s
 * so posted start-up work finishes. follow takes the intent the current activity started, checks
 * its target class and builds that activity the same way. tap clicks a view by id and runs the
 * looper 1 s so the click's posted effects land before the test asserts.
 */
package ir.velnotec.screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import ir.velnotec.activity.FirstActivity;

/** The host's part for the screens' tests: media for every raw sound, the launcher, the looper. */
public abstract class ScreensBase {
    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void registerMedia() {
        // Every data source gets media info with a 1000 ms duration and no preparation delay, so
        // players the screens create can prepare and play under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    public static void idle(long ms) {
        // idleFor advances the main looper's clock by ms and runs each task that falls due within
        // it, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static ActivityController<FirstActivity> startMenu() {
        registerMedia();
        ActivityController<FirstActivity> c = Robolectric.buildActivity(FirstActivity.class).setup();
        idle(2000);
        return c;
    }

    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the shadow's queue, so a second follow from
        // the same activity sees the next one or null.
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getName() + ", got " + next);
        }
        // Building from the started intent hands the new activity the extras its caller put in.
        ActivityController<T> c = Robolectric.buildActivity(expected, next).setup();
        idle(2000);
        return c;
    }

    public static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        // The error names the id by its resource entry name rather than its number.
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        v.performClick();
        idle(1000);
    }
}
