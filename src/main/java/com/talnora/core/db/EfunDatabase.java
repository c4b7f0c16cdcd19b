package com.talnora.core.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Simple values kept in the named SharedPreferences file (for example "Efun.db").
 */
public class EfunDatabase {

    /**
     * Each file name is its own preferences file. The same key in two files holds two separate
     * values.
     */
    private static SharedPreferences getPreferences(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void saveSimpleInfo(Context context, String file, String key, String value) {
        // commit writes to disk on the calling thread before returning.
        getPreferences(context, file).edit().putString(key, value).commit();
    }

    /**
     * A key saved as a long must be read with getSimpleLong. Reading it with getSimpleString
     * throws ClassCastException.
     */
    public static void saveSimpleInfo(Context context, String file, String key, long value) {
        getPreferences(context, file).edit().putLong(key, value).commit();
    }

    /**
     * The stored string, "" when there is none.
     */
    public static String getSimpleString(Context context, String file, String key) {
        return getPreferences(context, file).getString(key, "");
    }

    /**
     * The stored number, 0 when there is none.
     */
    public static long getSimpleLong(Context context, String file, String key) {
        return getPreferences(context, file).getLong(key, 0L);
    }
}
