package app.logging;

import android.util.Log;

/**
 * The app's log of handled errors and notable events, written to the Android log under one tag.
 * Errors and exceptions keep their stack trace.
 */
public final class ErrorLogger {

    static final String TAG = "RenneVo";

    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logException(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void e(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void warn(Throwable error) {
        Log.w(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logWarning(Throwable error) {
        Log.w(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }
}
