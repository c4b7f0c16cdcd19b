/*
 * Stand-in for the publisher's Korean ads tracker, of a market no job of this build reaches. Each
 * event it is told is kept in events.
 */
package com.talnora.kr.adsutil;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class EfunKrAdsUtils {
    /** Each event, oldest first: parent event, event, user id, server code, role id, role name, role level. */
    public static final List<String[]> events = new ArrayList<String[]>();

    private static EfunKrAdsUtils instance;

    public static EfunKrAdsUtils getInstance() {
        if (instance == null) {
            instance = new EfunKrAdsUtils();
        }
        return instance;
    }

    public void trackEvent(Activity activity, String parentEvent, String event, String userId, String serverCode,
                           String roleId, String roleName, String roleLevel, Bundle bundle) {
        events.add(new String[]{parentEvent, event, userId, serverCode, roleId, roleName, roleLevel});
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }
}
