package logging;

import app.tapsell.util.AdLog;

/** The SDK log (AdLog) under the name the AppLovin adapters call it by. */
public class LogUtils extends AdLog {
}
