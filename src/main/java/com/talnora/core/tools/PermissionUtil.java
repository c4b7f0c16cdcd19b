package com.talnora.core.tools;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Runtime permissions the SDK needs.
 */
public class PermissionUtil {

    private static final String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * True when the storage permissions are granted; otherwise asks for them with requestCode (the
     * answer comes to the activity's onRequestPermissionsResult) and returns false.
     */
    public static boolean requestPermissions_STORAGE(Activity activity, int requestCode) {
        // One missing permission is enough to ask for both.
        for (String permission : PERMISSIONS_STORAGE) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // Returns before the user answers. The result comes later to the activity.
                activity.requestPermissions(PERMISSIONS_STORAGE, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * True when every permission of a request's answer was granted.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // An empty answer, as for a cancelled request, counts as not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
