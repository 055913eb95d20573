/*
 * Writes SDK messages to the Android log under "TAP_SDK_" tags, splitting long text into
 * 1000-character pieces; a message below WARN is written only when debugMode is on, forceLog is
 * false and level is at least logLevel.
 */
package app.tapsell.util;

import android.util.Log;

/**
 * The SDK log (tags "TAP_SDK_..."), the one logger class the other logger imports point at.
 */
public class AdLog {
    public static boolean debugMode = false;
    public static int logLevel = Log.DEBUG;

    public static void log(boolean forceLog, int level, String tag, String msg, Throwable throwable) {
        if (level < Log.WARN) {
            if (!debugMode || forceLog || logLevel > level)
                return;
        }
        // Long messages are split into chunks of 1000 characters
        int n = msg.length() / 1000;
        // 2500 characters give n = 2 and pieces 0-1000, 1000-2000 and 2000-2500; exactly 2000
        // characters adds an empty last piece.
        for (int i = 0; i <= n; i++) {
            int start = i * 1000;
            int len = (i + 1) * 1000;
            String chunk;
            if (len <= msg.length()) {
                chunk = msg.substring(start, len);
            } else {
                chunk = msg.substring(start, msg.length());
            }
            // A level other than the five listed writes nothing.
            switch (level) {
                case Log.ERROR:
                    Log.e(tag, chunk, throwable);
                    break;
                case Log.WARN:
                    Log.w(tag, chunk, throwable);
                    break;
                case Log.INFO:
                    Log.i(tag, chunk, throwable);
                    break;
                case Log.DEBUG:
                    Log.d(tag, chunk, throwable);
                    break;
                case Log.VERBOSE:
                    Log.v(tag, chunk, throwable);
                    break;
            }
        }
    }

    public static String buildLogTag(String tag) {
        // A tag of up to 15 characters stays whole, so "AdMobImp" becomes "TAP_SDK_AdMobImp"; a
        // longer tag keeps only its first 14.
        if (tag.length() > 15) {
            return "TAP_SDK_" + tag.substring(0, 14);
        }
        return "TAP_SDK_" + tag;
    }
}
