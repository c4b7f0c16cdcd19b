/*
 * Opens the notice wall for the KR market. It stores the before-login flag and sets the width
 * ratios. It marks the web view with the violation state from EfunConfigUtil. It takes the saved
 * user from EfunRestarGameCallback to build the URL data, and uses empty strings when there is no
 * user. A no-op close callback replaces a missing one, and the tip string always uses the fixed
 * "kr_" key whatever the SDK language.
 */
package com.talnora.interfaces.feature.adswall.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.adswall.IEfunAdsWall;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.krui.callback.EfunRestarGameCallback;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import com.talnora.web.ads.core.EfunOpenWeb;
import com.talnora.web.ads.inter.EfunAdsWeb;

/**
 * 韩国版本公告墙实现类
 */
public class EfunAdsWallKR extends EfunBaseProduct implements IEfunAdsWall {
    @Override
    public void openAdsWall(Activity act, EfunAdsWallEntity adsWallEntity) {
        setSharedPre(act, adsWallEntity.isCallBeforeLogin());
        EfunAdsWeb efunAdsWeb = new EfunOpenWeb();
        efunAdsWeb.setWebViewWidth(adsWallEntity.getBeforeLoginRatio(), adsWallEntity.getAfterLoginRatio());

        //韩国版违规
        boolean isViolation = EfunConfigUtil.isViolation(act);
        // The violation flag is set on the web view before the wall is started.
        efunAdsWeb.setKoreaUnauthorized(isViolation);
        LoginParameters loginParams = EfunRestarGameCallback.getUser(act);
        if (loginParams != null) {
            // The userId and timestamp are turned into strings by concatenating them with "", and
            // the sign is passed as is.
            EfunOpenWeb.ininUrlBean(act, loginParams.getUserId() + "", loginParams.getTimestamp() + "", loginParams.getSign());
        } else {
            EfunOpenWeb.ininUrlBean(act, "", "", "");
        }
        // A no-op callback is supplied here, so efunStartNoticeWall never receives a null close
        // callback.
        if (adsWallEntity.getCloseCallBack() == null) {//入口没有传关闭回调
            efunAdsWeb.efunStartNoticeWall(act, new EfunAdsWeb.CloseCallBack() {
                @Override
                public void webViewClosed() {
                    //没有回调
                }
            }, EfunResourceUtil.findStringByName(act, "kr_adswall_today_notshow_tips"));
        } else {
            efunAdsWeb.efunStartNoticeWall(act, adsWallEntity.getCloseCallBack(), EfunResourceUtil.findStringByName(act, "kr_adswall_today_notshow_tips"));
        }

    }

    /**
     * Commits the before-login flag synchronously under "isSystemNotice" in the private
     * "Efun.web.show" preferences.
     */
    private void setSharedPre(Activity act, boolean isSystemNotice) {
        SharedPreferences.Editor sharedata = act.getSharedPreferences(
                "Efun.web.show", Context.MODE_PRIVATE).edit();
        sharedata.putBoolean("isSystemNotice", isSystemNotice);
        sharedata.commit();
    }


}
