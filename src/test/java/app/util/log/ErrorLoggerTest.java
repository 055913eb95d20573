/*
 * Logs an exception that has a cause through ErrorLogger and checks what appears under the
 * TAP_SDK_ErrorLogger tag.
 */
package app.util.log;

import static org.junit.Assert.*;

import android.util.Log;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ErrorLoggerTest {
    @Test
    public void writesStackTraceToSdkLog() {
        Exception error = new IllegalStateException("boom", new RuntimeException("cause"));
        ErrorLogger.logStackTrace(error);
        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAP_SDK_ErrorLogger")) {
            assertEquals(Log.ERROR, item.type);
            // The trace may be split over several entries, so they are joined before comparing,
            // and each must be at error level.
            logged.append(item.msg);
        }
        // The joined text must equal the full stack trace, cause included.
        assertEquals(Log.getStackTraceString(error), logged.toString());
    }
}
