package ir.tapsell.plus;

import android.os.Handler;
import android.os.Looper;

/** Ad helpers: posting to the main thread. */
public class u_2 {
    private static Handler mainHandler;

    public static void g(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
