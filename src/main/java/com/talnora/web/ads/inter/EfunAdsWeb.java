/*
 * Abstract base for the old notice and ads wall. It keeps the two screen ratios with full-screen
 * defaults and the Korea flag. Subclasses open the wall, set the ratios and set the flag, and they
 * report the close through CloseCallBack.
 */
package com.talnora.web.ads.inter;

import android.app.Activity;

/**
 * 旧版本广告墙入口，保存公告与广告墙的屏幕占比及韩国违规标志
 */
public abstract class EfunAdsWeb {
    /**
     * 系统公告屏幕占比，默认全屏
     */
    protected float defaultSystemDex = 1.0f;
    /**
     * 广告墙屏幕占比，默认全屏
     */
    protected float defaultAdsDex = 1.0f;
    /**
     * 韩国版违规（未经授权）
     */
    protected boolean unAuthorized;

    public abstract void efunStartNoticeWall(Activity activity, CloseCallBack callBack, String dailyHintText);

    public abstract void setWebViewWidth(float systemDex, float adsDex);

    public abstract void setKoreaUnauthorized(boolean unAuthorized);

    /**
     * 广告墙关闭回调
     */
    public interface CloseCallBack {
        void webViewClosed();
    }
}
