/*
 * Stand-in for the publisher's role-sync helper ("RedPeople_Event"), which reports the role to a
 * server this build does not have; it keeps each role it is given.
 */
package com.talnora.os.sdk.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class RedPersonHelper {
    /** Each role synchronised, oldest first, as {userId, serverCode}. */
    public static final List<String[]> synchronizedRoles = new ArrayList<String[]>();

    public static void synchronizeRole(Activity activity, String userId, String serverCode) {
        synchronizedRoles.add(new String[]{userId, serverCode});
    }
}
