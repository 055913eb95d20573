/*
 * Wraps three API 29 app-op calls as static methods on a nested class: getting the AppOpsManager,
 * checking an op without exceptions, and reading the op package name.
 */
package app.tapsell.util;

import android.app.AppOpsManager;
import android.content.Context;

/** App-op checks for TapsellUtils.checkPermission: the API 29 calls that androidx core keeps package-private. */
public class AppOpsHelper {
    public static class Api29 {
        public static AppOpsManager getAppOpsManager(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }

        public static int checkOpNoThrow(AppOpsManager manager, String op, int uid, String packageName) {
            // A null manager gives MODE_IGNORED rather than throwing.
            return manager == null ? AppOpsManager.MODE_IGNORED : manager.checkOpNoThrow(op, uid, packageName);
        }

        public static String getOpPackageName(Context context) {
            return context.getOpPackageName();
        }
    }
}
