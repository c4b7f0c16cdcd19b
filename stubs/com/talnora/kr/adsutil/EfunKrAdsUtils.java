/*
 * Stand-in for the publisher's Korean ads tracker, of a market no job of this build reaches. It
 * sends no event.
 */
package com.talnora.kr.adsutil;

import android.app.Activity;
import android.os.Bundle;

public class EfunKrAdsUtils {
    private static EfunKrAdsUtils instance;

    public static EfunKrAdsUtils getInstance() {
        if (instance == null) {
            instance = new EfunKrAdsUtils();
        }
        return instance;
    }

    public void trackEvent(Activity activity, String parentEvent, String event, String userId, String serverCode,
                           String roleId, String roleName, String roleLevel, Bundle bundle) {
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }
}
