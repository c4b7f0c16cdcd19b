/*
 * Stand-in for the publisher's Facebook invite page of the KR and TW markets, which this build does
 * not have. It shows nothing.
 */
package com.talnora.invite.entry;

import android.app.Activity;

public class EfunFaceBookInviteEntry {
    public static void startFbInvite(Activity activity, String uid, String language, String roleId, String roleName,
                                     String serverCode, String userName) {
    }
}
