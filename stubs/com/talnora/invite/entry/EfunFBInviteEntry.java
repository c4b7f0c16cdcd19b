/*
 * Stand-in for the publisher's Facebook invite page, which this build does not have. With no page to
 * show, the page closes at once.
 */
package com.talnora.invite.entry;

import android.app.Activity;

import com.talnora.invite.listener.FbInviteFeedCallback;

public class EfunFBInviteEntry {
    public static void startFbInvite(Activity activity, String uid, String language, String roleId, String roleName,
                                     String serverCode, String userName, FbInviteFeedCallback.EfunFBCallBack callBack) {
        callBack.closeFbInvite();
    }
}
