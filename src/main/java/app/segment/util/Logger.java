/*
 * Wraps android.util.Log as a singleton that writes debug, warning and error lines under the tag
 * SOSegment, but only while debugEnabled is true.
 */
package app.segment.util;

import android.util.Log;

import analytics.core.Analytics;

public final class Logger {
    public static final Logger INSTANCE = new Logger();


    public static boolean debugEnabled;

    static {
        // Copied once when the class initializes, so later changes to Analytics.enabled are not
        // seen. The field is public and can also be set directly.
        debugEnabled = Analytics.enabled;
    }

    private Logger() {
    }

    public void logDebug(String message) {

        if (debugEnabled) {
            Log.d("SOSegment", message);
        }

    }

    public void logException(Exception ex) {

        if (debugEnabled) {
            // String.valueOf turns a null exception message into the text null; the stack trace is
            // not logged.
            Log.e("SOSegment", String.valueOf(ex.getMessage()));
        }
    }

    public void logWarning(String message) {

        if (debugEnabled) {
            Log.w("SOSegment", message);
        }
    }

    public void logError(String message) {

        if (debugEnabled) {
            Log.e("SOSegment", message);
        }
    }

}
