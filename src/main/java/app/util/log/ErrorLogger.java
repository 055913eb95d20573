package app.util.log;

import android.util.Log;

import debug.DebugLog;

@Deprecated
public class ErrorLogger {
    /**
     * Writes the full stack trace, causes included, to DebugLog as one string.
     */
    public static void logStackTrace(Throwable throwable){
        DebugLog.write(Log.getStackTraceString(throwable));
    }
}
