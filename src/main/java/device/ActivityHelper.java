/*
 * True when an activity is null, finishing or already destroyed.
 */
package device;

import android.app.Activity;

public class ActivityHelper {
    public static boolean isFinished(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
