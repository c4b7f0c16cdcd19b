package com.talnora.core.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.talnora.core.db.EfunDatabase;

import java.util.UUID;

/**
 * Facts about this device and app.
 */
public class EfunLocalUtil {

    private static final String KEY_DEVICE_ID = "EFUN_LOCAL_DEVICE_ID";

    public static boolean isNetworkAvaiable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The app's version name, "" when it has none.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName may be null in the package info.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The id of this device that the guest account is bound to. Apps may no longer read the MAC
     * address, so it is the device's ANDROID_ID, or, where there is none, an id made once and kept
     * in "Efun.db".
     */
    public static String getLocalMacAddress(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID may be null or empty.
        if (TextUtils.isEmpty(id)) {
            id = EfunDatabase.getSimpleString(context, "Efun.db", KEY_DEVICE_ID);
            if (TextUtils.isEmpty(id)) {
                // A UUID's 36 chars minus its 4 dashes gives 32 hex chars.
                id = UUID.randomUUID().toString().replace("-", "");
                // Kept so later calls return the same id. Clearing app data loses it.
                EfunDatabase.saveSimpleInfo(context, "Efun.db", KEY_DEVICE_ID, id);
            }
        }
        return id;
    }
}
