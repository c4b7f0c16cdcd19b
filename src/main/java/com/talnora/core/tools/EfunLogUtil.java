package com.talnora.core.tools;

import android.util.Log;

/**
 * The SDK's log: each message goes to android.util.Log, under the tag "efun" unless one is given.
 */
public class EfunLogUtil {

    private static final String TAG = "efun";

    public static void logI(String msg) {
        logI(TAG, msg);
    }

    public static void logI(String tag, String msg) {
        // String.valueOf turns a null msg into "null" rather than letting Log throw.
        Log.i(tag, String.valueOf(msg));
    }

    public static void logD(String msg) {
        logD(TAG, msg);
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logE(String msg) {
        logE(TAG, msg);
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logW(String msg) {
        // There is no tag overload: warnings always use "efun".
        Log.w(TAG, String.valueOf(msg));
    }
}
