/*
 * Tells whether a package is installed by asking the package manager for its info, treating a
 * not-found error as not installed.
 */
package com.talnora.core.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the apps on the device.
 */
public class ApkUtil {

    public static boolean isInstallApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
