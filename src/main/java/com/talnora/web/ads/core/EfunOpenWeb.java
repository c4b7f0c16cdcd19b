/*
 * Turns the older notice-wall call into an EfunAdsWallConfigEntity and hands it to the current
 * entrance. A flag stored in shared preferences picks between system notice and advertise wall.
 * The screen ratios and the authorization flag set earlier through setWebViewWidth and
 * setKoreaUnauthorized are copied in at that moment, so those setters must run before
 * efunStartNoticeWall for them to take effect.
 */
package com.talnora.web.ads.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.talnora.web.ads.EfunAdsWallEntrance;
import com.talnora.web.ads.bean.EfunAdsWallConfigEntity;
import com.talnora.web.ads.bean.URLBean;
import com.talnora.web.ads.inter.EfunAdsWeb;

/**
 * 旧版本广告墙，已废弃
 */
@Deprecated
public class EfunOpenWeb extends EfunAdsWeb {

    public static URLBean ininUrlBean(Context context, String userId, String timeStamp, String code) {

        return null;
    }

    /**
     * @param activity    =this
     * @param callBack    the close button click event listener
     * @param dailyHintText the daily hint text
     */
    @Override
    public void efunStartNoticeWall(Activity activity, CloseCallBack callBack, String dailyHintText) {

        EfunAdsWallConfigEntity configEntity =new EfunAdsWallConfigEntity();
        //用户判断是否是系统公告还是广告墙
        SharedPreferences sp = activity.getSharedPreferences("Efun.web.show", Context.MODE_PRIVATE );
        // A missing preference reads as false, so the advertise wall is the default.
        boolean isSystemNotice = sp.getBoolean("isSystemNotice", false);
        if (isSystemNotice==true) {
            configEntity.setAdsWallType(EfunAdsWallEntrance.AdsWallType.SYSTEM_NOTICE);
            configEntity.setShowBackBtn(true);
            configEntity.setShowDailyHint(false);

            // One ratio fills both width and height, so a ratio of 0.8 sets both percentages to
            // 0.8.
            configEntity.setWallScreenPercentageWidth(defaultSystemDex);
            configEntity.setWallScreenPercentageHeight(defaultSystemDex);
        }else {
            configEntity.setAdsWallType(EfunAdsWallEntrance.AdsWallType.ADVERTISE_WALL);
            configEntity.setShowBackBtn(false);
            configEntity.setShowDailyHint(true);

            configEntity.setWallScreenPercentageWidth(defaultAdsDex);
            configEntity.setWallScreenPercentageHeight(defaultAdsDex);
        }
        // The close button is shown for both wall types.
        configEntity.setShowCloseBtn(true);
        configEntity.setUnauthorize(unAuthorized);
        configEntity.setDailyHintText(dailyHintText);
        EfunAdsWallEntrance.efunOpenAdsWall(activity,configEntity,callBack);
    }

    /**
     * 设置公告与广告墙的屏幕占比，仅接受(0,1]之间的值
     */
    @Override
    public void setWebViewWidth(float systemDex, float adsDex) {
        // Values outside (0,1] are ignored and keep the previous ratio: 1.5 or 0 leaves it
        // unchanged, while 0.5 replaces it.
        if (systemDex <= 1.0f && systemDex > 0.0f) {
            defaultSystemDex = systemDex;
        }
        if (adsDex <= 1.0f && adsDex > 0.0f) {
            defaultAdsDex = adsDex;
        }
    }

    @Override
    public void setKoreaUnauthorized(boolean unAuthorized) {
        this.unAuthorized = unAuthorized;
    }

}
