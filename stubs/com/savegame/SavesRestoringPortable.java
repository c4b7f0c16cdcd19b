/*
 * Stand-in for the save-restoring helper that the 206 MainActivity calls first. This build has no
 * saves to restore, so it only logs.
 */
package com.savegame;

import android.content.Context;
import android.util.Log;

public class SavesRestoringPortable {
    public static void DoSmth(Context context) {
        Log.d("savegame", "no saves to restore for " + context.getPackageName());
    }
}
