package ir.tapsell.plus;

import android.os.Handler;
import android.os.Looper;

/** Ad helpers: posting to the main thread; the cached bearer token (d). */
public class AdUtils {
    private static Handler mainHandler;
    public static String d;

    public static void g(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    /** The string-key step TapsellUtils.xorCharKey starts from; no key schedule is known, so the seed passes through. */
    public static long z(long seed) {
        return seed;
    }
}
