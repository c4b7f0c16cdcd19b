/*
 * A single shared instance caches the pixel size reported by the activity last passed to
 * getInStance. isPortrait asks the activity it is given each time.
 */
package com.talnora.core.tools;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * The screen's orientation and size in pixels, as the activity sees them.
 */
public class EfunScreenUtil {

    private static EfunScreenUtil instance;
    private int pxWidth;
    private int pxHeight;

    /**
     * The util, measured for this activity.
     */
    public static EfunScreenUtil getInStance(Activity activity) {
        if (instance == null) {
            instance = new EfunScreenUtil();
        }
        // The size is measured again on each call, so after a rotation 1080 by 2340 becomes 2340
        // by 1080.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        instance.pxWidth = metrics.widthPixels;
        instance.pxHeight = metrics.heightPixels;
        return instance;
    }

    public boolean isPortrait(Activity activity) {
        // Any orientation other than landscape, including undefined, counts as portrait.
        return activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public int getPxWidth() {
        return pxWidth;
    }

    public int getPxHeight() {
        return pxHeight;
    }
}
