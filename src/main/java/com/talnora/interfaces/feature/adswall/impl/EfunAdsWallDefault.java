/*
 * Opens the notice wall web view for the default market. It first saves in the "Efun.web.show"
 * preferences whether the wall is being called before login. It then reads the login platform's
 * static uid, timestamp and sign and passes them to EfunOpenWeb's URL setup. Next it applies the
 * width ratios and starts the wall with a tip string chosen by the SDK language. The preference
 * and URL data are set before efunStartNoticeWall runs.
 */
package com.talnora.interfaces.feature.adswall.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.adswall.IEfunAdsWall;
import com.talnora.os.login.entrance.EfunLoginPlatform;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import com.talnora.web.ads.core.EfunOpenWeb;
import com.talnora.web.ads.inter.EfunAdsWeb;

/**
 * 默认实现打开公告墙类
 */
public class EfunAdsWallDefault extends EfunBaseProduct implements IEfunAdsWall {
    /**
     * 打开公告墙
     *
     * @param act  上下文
     * @param adsWallEntity   打开公告墙实体类
     */
    @Override
    public void openAdsWall(Activity act, EfunAdsWallEntity adsWallEntity) {
        SharedPreferences.Editor sharedata = act.getSharedPreferences("Efun.web.show",
                Context.MODE_PRIVATE).edit();
        // commit() writes synchronously, so the flag is already stored when the wall starts below.
        sharedata.putBoolean("isSystemNotice", adsWallEntity.isCallBeforeLogin());
        sharedata.commit();

        EfunAdsWeb efunAdsWeb = new EfunOpenWeb();
        //设置公告进入游戏UrlBean
        String uerid = "";
        String time_stamp = "";
        String sign = "";
        try {
            uerid = EfunLoginPlatform.plat_uid;
            // TextUtils.isEmpty is true for both null and "", so a missing uid always reaches
            // ininUrlBean as "". The timestamp and sign are passed on as read.
            if (TextUtils.isEmpty(uerid)) {
                uerid = "";
            }
            time_stamp = EfunLoginPlatform.plat_timeStamp;
            sign = EfunLoginPlatform.plat_sign;
        } catch (Exception e) {
            e.printStackTrace();
        }
        EfunOpenWeb.ininUrlBean(act, uerid, time_stamp, sign);
        efunAdsWeb.setWebViewWidth(adsWallEntity.getBeforeLoginRatio(), adsWallEntity.getAfterLoginRatio());
        String language = EfunResConfiguration.getSDKLanguage(act);
        EfunLogUtil.logI("msj","aaa:"+language);
        // The tip resource name is the lowercased SDK language plus a fixed suffix, for example
        // "EN" gives "en_adswall_today_notshow_tips".
        efunAdsWeb.efunStartNoticeWall(act, adsWallEntity.getCloseCallBack(), EfunResourceUtil.findStringByName(act, language.toLowerCase() + "_adswall_today_notshow_tips"));
    }
}
