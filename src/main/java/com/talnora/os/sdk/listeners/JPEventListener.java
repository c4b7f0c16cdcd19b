/*
 * Forwards account login and registration events to the AppsFlyer and Adjust trackers that the
 * app's configuration turns on. Each tracker is checked on its own through EfunConfigUtil, so one,
 * both or neither may receive an event. The count parameter is only logged and does not change
 * what is sent.
 */
package com.talnora.os.sdk.listeners;

import android.content.Context;

import com.talnora.ads.adjust.EfunAdjustProxy;
import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.os.jp.control.AdsEventListener;

public class JPEventListener extends AdsEventListener {
    @Override
    public void loginEvent(Context activity, int count) {
        EfunLogUtil.logI("efunalex", "login event:" + count);
        // The AppsFlyer next-day-login event is sent only when no channel advertising id is
        // configured. The Adjust check below has no such condition.
        if (!EfunConfigUtil.hasChannelAdverstingId(activity) && EfunConfigUtil.isAppsflyer(activity)){
            EfunAF.getInstance().addNextDayLoginEvent(activity);
        }
        if (EfunConfigUtil.isAdjust(activity)){
            EfunAdjustProxy.getInstance().addNextDayLoginEvent(activity);
        }
    }

    @Override
    public void registerEvent(Context activity, int count) {
        EfunLogUtil.logI("efunalex", "register event:" + count);
        //appsflyer
        if (EfunConfigUtil.isAppsflyer(activity)){
            // Registration sends AppsFlyer the next-day-login event without the channel
            // advertising id check used in loginEvent, and then the "registration" event.
            EfunAF.getInstance().addNextDayLoginEvent(activity);
            EfunAF.getInstance().addRegisterEvent(activity, "registration");
        }
        //adjust
        if (EfunConfigUtil.isAdjust(activity)){
            // Adjust gets the same pair as AppsFlyer: a next-day-login event, then a
            // "registration" event.
            EfunAdjustProxy.getInstance().addNextDayLoginEvent(activity);
            EfunAdjustProxy.getInstance().adjustEventTracking(activity, "registration");
        }
    }
}
