/*
 * Stand-in for the publisher's LBS module (TW market), which asks a position server this build does
 * not have, so the fetch fails.
 */
package com.talnora.lbs.entrance;

import android.app.Activity;

import com.talnora.lbs.callback.EfunLBSGetAllPositionCallback;

public class EfunLBSEntrance {

    public static void efunLBSGetAllPosition(Activity activity, EfunLBSGetAllPositionCallback callback) {
        callback.onFailed();
    }
}
