/*
 * Opens Glink cafe screens for the entity's chosen type. cafeHome first runs cafeInit with the
 * entity's role id, then opens the home, image-write or video-write screen. cafeInit reads the
 * client id, client secret and numeric cafe id from string resources. It initialises Glink, syncs
 * the role id as the game user id, and registers record-finish and screenshot listeners.
 */
package com.talnora.interfaces.feature.cafe.impl;

import android.app.Activity;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.cafe.IEfunCafe;
import com.talnora.sdk.entrance.entity.EfunCafeEntity;
import com.naver.glink.android.sdk.Glink;

/**
 * 默认实现cafe接口类
 */
public class EfunCafeDefault extends EfunBaseProduct implements IEfunCafe{
    @Override
    public void cafeHome(final Activity act, EfunCafeEntity entity) {
        // Initialisation runs on every cafeHome call, so the listeners are registered again each
        // time with the activity passed in.
        cafeInit(act, entity.getRoleId());
        // Cafe types not listed here do nothing after initialisation.
        switch (entity.getEfunCafeType()) {
            case EFUN_CAFE_HOME:
                Glink.startHome(act);
                break;
            case EFUN_CAFE_IMAGE:
                Glink.startImageWrite(act, entity.getHttpImageUri());
                break;
            case EFUN_CAFE_VIDEO:
                Glink.startVideoWrite(act, entity.getFileVideoPath());
                break;

        }
    }
    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
    }

    private void cafeInit(Activity activity, String roleId) {
        String cafeClientId = EfunResourceUtil.findStringByName(activity, "cafeClientId");
        String cafeClientSecret = EfunResourceUtil.findStringByName(activity, "cafeClientSecret");
        // The "cafeId" resource must hold a decimal integer. Otherwise Integer.parseInt throws
        // NumberFormatException before Glink.init is reached.
        int cafeId = Integer.parseInt(EfunResourceUtil.findStringByName(activity, "cafeId"));
        EfunLogUtil.logI("cafeClientId : " + cafeClientId + "   cafeId" + cafeId);
        Glink.init(activity, cafeClientId, cafeClientSecret, cafeId);
        Glink.setTransparentable(activity, false);
        // The role id from the entity is passed as the game user id.
        Glink.syncGameUserId(activity, roleId);
        Glink.setUseVideoRecord(activity,true);
        Glink.setOnRecordFinishListener(new Glink.OnRecordFinishListener() {
            @Override
            public void onRecordFinished(String s) {
                // When a recording finishes, the video-write screen opens with the path that Glink
                // reports.
                Glink.startVideoWrite(activity, s);
            }
        });
        Glink.setOnWidgetScreenshotClickListener(new Glink.OnWidgetScreenshotClickListener() {
            @Override
            public void onScreenshotClick() {
                // A screenshot click on the widget opens the write screen for the activity
                // captured at registration.
                Glink.startWrite(activity);
            }
        });
    }
}
