/*
 * Opens the notice wall web view for the JP market. The steps match the default flow, but the uid,
 * timestamp and sign come from the JP entrance's EfunLoginPlatform. The before-login flag is
 * committed to the "Efun.web.show" preferences first, then the URL data and width ratios are set.
 * Last, the wall starts with the entity's close callback and a language-specific tip string.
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
import com.talnora.os.jp.entrance.login.EfunLoginPlatform;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import com.talnora.web.ads.core.EfunOpenWeb;
import com.talnora.web.ads.inter.EfunAdsWeb;

/**
 * 默认实现打开公告墙类
 */
public class EfunAdsWallJP extends EfunBaseProduct implements IEfunAdsWall {
    /**
     * 打开公告墙
     *
     * @param act              上下文
     * @param adsWallEntity   打开公告墙实体类
     */
    @Override
    public void openAdsWall(Activity act, EfunAdsWallEntity adsWallEntity) {
        SharedPreferences.Editor sharedata = act.getSharedPreferences("Efun.web.show",
                Context.MODE_PRIVATE).edit();
        // The flag is written with a synchronous commit() before the web view is created or
        // started.
        sharedata.putBoolean("isSystemNotice", adsWallEntity.isCallBeforeLogin());
        sharedata.commit();

        EfunAdsWeb efunAdsWeb = new EfunOpenWeb();
        //设置公告进入游戏UrlBean
        String uerid = "";
        String time_stamp = "";
        String sign = "";
        try {
            uerid = EfunLoginPlatform.plat_uid;
            // Both a null and an empty uid end up as "". The timestamp and sign are not
            // normalised.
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
        EfunLogUtil.logI("msj", "aaa:" + language);
        // The tip key is built from the lowercased language, for example "JA" gives
        // "ja_adswall_today_notshow_tips".
        efunAdsWeb.efunStartNoticeWall(act, adsWallEntity.getCloseCallBack(), EfunResourceUtil.findStringByName(act, language.toLowerCase() + "_adswall_today_notshow_tips"));
    }
}
