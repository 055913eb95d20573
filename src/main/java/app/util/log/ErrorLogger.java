package app.util.log;

import android.util.Log;

import app.tapsell.util.AdLog;

@Deprecated
public class ErrorLogger {
    /**
     * Writes the full stack trace, causes included, to the SDK log.
     */
    public static void logStackTrace(Throwable throwable){
        AdLog.log(false, Log.ERROR, AdLog.buildLogTag("ErrorLogger"), Log.getStackTraceString(throwable), null);
    }
}
