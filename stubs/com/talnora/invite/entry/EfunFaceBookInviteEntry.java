/*
 * Stand-in for the publisher's Facebook invite page of the KR and TW markets, which this build does
 * not have. It keeps each invite it is asked for.
 */
package com.talnora.invite.entry;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class EfunFaceBookInviteEntry {
    /** Each invite, oldest first: uid, language, role id, role name, server code, user name. */
    public static final List<String[]> invites = new ArrayList<String[]>();

    public static void startFbInvite(Activity activity, String uid, String language, String roleId, String roleName,
                                     String serverCode, String userName) {
        invites.add(new String[]{uid, language, roleId, roleName, serverCode, userName});
    }
}
