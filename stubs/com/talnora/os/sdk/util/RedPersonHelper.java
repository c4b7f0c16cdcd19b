/*
 * Stand-in for the publisher's role-sync helper ("RedPeople_Event"), which reports the role to a
 * server this build does not have; it reports nothing.
 */
package com.talnora.os.sdk.util;

import android.app.Activity;

public class RedPersonHelper {
    public static void synchronizeRole(Activity activity, String userId, String serverCode) {
    }
}
