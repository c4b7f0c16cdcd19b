/*
 * Requests whose permissions are all held call onGranted at once. Any other request is filed in a
 * shared code-to-request table and asks the system. The static result method later finds it by
 * that code and calls onGranted or onDenied.
 */
package com.brabebex.weysdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

/**
 * Runtime permission request: with(activity).permissions(...).result(callback).request(). The
 * activity must pass its onRequestPermissionsResult to the static method of the same name, which
 * answers the request that was made with that code.
 */
public class PermissionReq {
    private static final SparseArray<PermissionReq> pending = new SparseArray<PermissionReq>();
    /**
     * Codes go up by one for each request that has to ask the system: 0x5000, then 0x5001.
     */
    private static int nextCode = 0x5000;

    private final Activity activity;
    /**
     * With no permissions given, request() finds nothing missing and grants at once.
     */
    private String[] permissions = new String[0];
    private PermissionResult result;

    private PermissionReq(Activity activity) {
        this.activity = activity;
    }

    public static PermissionReq with(Activity activity) {
        return new PermissionReq(activity);
    }

    public PermissionReq permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionReq result(PermissionResult result) {
        this.result = result;
        return this;
    }

    public void request() {
        boolean granted = true;
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            result.onGranted();
            return;
        }
        // Only requests that must ask the system are kept in pending, keyed by their code.
        int code = nextCode++;
        pending.put(code, this);
        activity.requestPermissions(permissions, code);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionReq req = pending.get(requestCode);
        // A code this class did not hand out, or one already answered, is ignored, so the activity
        // may pass on every result.
        if (req == null) return;
        // The request is removed before its callback runs, so each one is answered once.
        pending.remove(requestCode);
        boolean granted = true;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) req.result.onGranted();
        else req.result.onDenied();
    }
}
