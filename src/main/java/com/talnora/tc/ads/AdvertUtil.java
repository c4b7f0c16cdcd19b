/*
 * Sends one start-up report per ad channel. The AppsFlyer report reads its dev key from a string
 * resource, initializes the SDK and starts tracking on the application. The Facebook report sends
 * an app-activate event, and the AdWords report only writes a log line.
 */
package com.talnora.tc.ads;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.facebook.efun.EfunFacebookProxy;

/**
 * 各广告渠道的启动上报，由S2SAdvert按清单开关调用
 */
public class AdvertUtil {

    public static class AdsAppflyer {
        public static void appFlyer(Context context) {
            String devKey = EfunResourceUtil.findStringByName(context, "efunAppsflyerDevKey");
            // init must run before startTracking; the null second argument registers no conversion
            // listener.
            AppsFlyerLib.getInstance().init(devKey, null, context);
            // The application context is used for the cast, so any Context works here, an Activity
            // included.
            AppsFlyerLib.getInstance().startTracking((Application) context.getApplicationContext());
        }
    }

    public static class AdsFacebook {
        public static void facebook(Context context) {
            EfunFacebookProxy.trackingEvent(context, "fb_mobile_activate_app", null);
        }
    }

    /** AdWords conversion tracking is not part of this build, so the install is only logged. */
    public static void adsAdWords(Context context) {
        EfunLogUtil.logI("adwords install: " + context.getPackageName());
    }
}
