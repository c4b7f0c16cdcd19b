/*
 * Stand-in for the VK SDK (com.vk.sdk). A login opens the stand-in VK login screen
 * (VKLoginActivity) for result; it signs in the account set with setAccount, and with none set the
 * user cancelled. onActivityResult hands that result to the callback and keeps the session.
 */
package com.vk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.vk.sdk.api.VKError;

public class VKSdk {
    public static final int REQUEST_CODE_LOGIN = 0x564b;
    static String accountId;
    private static VKAccessToken session;

    /** The account the next logins sign in; null means none, so the user cancels. */
    public static void setAccount(String userId) {
        accountId = userId;
    }

    public static void initialize(Context context) {
        VKUIHelper.applicationContext = context;
    }

    /**
     * Scope is ignored.
     */
    public static void login(Activity activity, String... scope) {
        activity.startActivityForResult(new Intent(activity, VKLoginActivity.class), REQUEST_CODE_LOGIN);
    }

    public static boolean isLoggedIn() {
        return session != null;
    }

    public static void logout() {
        session = null;
    }

    /** Whether a session from an earlier login is still there. */
    public static boolean wakeUpSession(Context context) {
        return isLoggedIn();
    }

    /** Returns whether the result was the VK login's. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> callback) {
        if (requestCode != REQUEST_CODE_LOGIN) return false;
        if (resultCode == Activity.RESULT_OK) {
            session = new VKAccessToken(data.getStringExtra(VKLoginActivity.EXTRA_USER_ID));
            callback.onResult(session);
        } else {
            callback.onError(new VKError("User canceled request"));
        }
        return true;
    }
}
