/*
 * Stand-in for the publisher's Facebook invite page, which this build does not have. It keeps each
 * invite it is asked for; with no page to show, the page closes at once.
 */
package com.talnora.invite.entry;

import android.app.Activity;

import com.talnora.invite.listener.FbInviteFeedCallback;

import java.util.ArrayList;
import java.util.List;

public class EfunFBInviteEntry {
    /** Each invite, oldest first: uid, language, role id, role name, server code, user name. */
    public static final List<String[]> invites = new ArrayList<String[]>();

    public static void startFbInvite(Activity activity, String uid, String language, String roleId, String roleName,
                                     String serverCode, String userName, FbInviteFeedCallback.EfunFBCallBack callBack) {
        invites.add(new String[]{uid, language, roleId, roleName, serverCode, userName});
        callBack.closeFbInvite();
    }
}
