package com.talnora.core.tools;

import android.content.Context;

/**
 * Finds the app's resources by name, so the SDK needs no R class of the app.
 */
public class EfunResourceUtil {

    /**
     * The string resource of that name, or "" when the app has none.
     */
    public static String findStringByName(Context context, String name) {
        int id = findStringIdByName(context, name);
        // 0 means not found. Passing it to getString would throw.
        return id == 0 ? "" : context.getResources().getString(id);
    }

    public static int findStringIdByName(Context context, String name) {
        return findIdByName(context, name, "string");
    }

    /**
     * 0 when missing. Callers must check before use.
     */
    public static int findDrawableIdByName(Context context, String name) {
        return findIdByName(context, name, "drawable");
    }

    public static int findAnimIdByName(Context context, String name) {
        return findIdByName(context, name, "anim");
    }

    public static int findColorIdByName(Context context, String name) {
        return findIdByName(context, name, "color");
    }

    public static int findArrayIdByName(Context context, String name) {
        return findIdByName(context, name, "array");
    }

    /**
     * The id of the named resource of that type, 0 when the app has none.
     */
    private static int findIdByName(Context context, String name, String type) {
        // name is the bare resource name, for example "efunGameCode". The lookup is in the app's
        // own package.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
