/*
 * Writes the app's log lines to android.util.Log under this class's tag.
 */
package com.rentato.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logDong(String msg) {
        Log.i(TAG, msg);
    }
}
