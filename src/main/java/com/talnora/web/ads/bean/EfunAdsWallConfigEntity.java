package com.talnora.web.ads.bean;

import android.graphics.Color;

import com.talnora.web.ads.EfunAdsWallEntrance;

import java.io.Serializable;

/**
 * <p>
 *  广告墙初始化配置类
 * </p>
 */

public class EfunAdsWallConfigEntity implements Serializable {

    /**
     * Used for indicate if should to show backButton in webView
     * default:false
     */
    private boolean showBackBtn;
    /**
     * Used for indicate if show closeButton
     * default:true
     */
    private boolean showCloseBtn = true;
    /**
     * Used for indicate if show the dailyLimitHint
     * default:false
     */
    private boolean showDailyHint;
    /**
     * Used for indicate if the user is unauthorized
     * default:false
     */
    private boolean unAuthorize;
    /**
     * part of percentage in height to indicate the actual height of dailyHint
     * default:0
     */
    private float mDailyHintHeightPercentage;
    /**
     * part of percentage in height to indicate the actual height of closeBtn
     * default:0
     */
    private float mCloseButtonHeightPercentage;

    /**
     * part of percentage in width to decide the screen width
     * default: 1.0f
     */
    private float mWallScreenPercentageWidth = 1.0f;
    /**
     * part of percentage in height to decide the screen height
     * default: 1.0f
     */
    private float mWallScreenPercentageHeight =1.0f;


    /**
     * SYSTEM_NOTICE means start the system notice webView in adsWall
     * ADVERTISE_WALL means start the advertise webView in adsWall
     */
    private EfunAdsWallEntrance.AdsWallType mAdsWallType;
    /**
     * adsWall DailyLimit Hint text
     */
    private String mDailyHintText;
    /**
     * adsWall DailyHint text color
     * default:Color.LTGRAY
     */
    private int mDailyHintTextColor =Color.LTGRAY;
    /**
     * adsWall DailyHint Background color
     * default:Color.argb(204,0,0,0)
     */
    private int mDailyHintBackgroundColor =Color.argb(204,0,0,0);;
    /**
     * adsWall DailyHint Background Radius
     * default:10
     */
    private float mDailyHintBackgroundRadius =10;

    /**
     * Plain bean: setters store values without range checks, so callers must keep the percentages
     * within (0,1] themselves.
     */
    public boolean isShowBackBtn() {
        return showBackBtn;
    }

    public void setShowBackBtn(boolean showBackBtn) {
        this.showBackBtn = showBackBtn;
    }

    /**
     * Defaults to true, so the close button shows unless a caller turns it off explicitly.
     */
    public boolean isShowCloseBtn() {
        return showCloseBtn;
    }

    public void setShowCloseBtn(boolean showCloseBtn) {
        this.showCloseBtn = showCloseBtn;
    }

    public boolean isShowDailyHint() {
        return showDailyHint;
    }

    public void setShowDailyHint(boolean showDailyHint) {
        this.showDailyHint = showDailyHint;
    }

    /**
     * Getter and setter spell "Unauthorize" while the field is unAuthorize; the serialized field
     * name is what Serializable keeps.
     */
    public boolean isUnauthorize() {
        return unAuthorize;
    }

    public void setUnauthorize(boolean unauthorize) {
        this.unAuthorize = unauthorize;
    }

    /**
     * Stays 0 until set; a zero percentage would give the daily hint no height.
     */
    public float getDailyHintHeightPercentage() {
        return mDailyHintHeightPercentage;
    }

    public void setDailyHintHeightPercentage(float percentage) {
        this.mDailyHintHeightPercentage = percentage;
    }

    /**
     * Stays 0 until set; a zero percentage would give the close button no height.
     */
    public float getCloseButtonHeightPercentage() {
        return mCloseButtonHeightPercentage;
    }

    public void setCloseButtonHeightPercentage(float percentage) {
        this.mCloseButtonHeightPercentage = percentage;
    }

    /**
     * Defaults to 1.0f, the full screen width; 0.8f would give 80 percent of it.
     */
    public float getWallScreenPercentageWidth() {
        return mWallScreenPercentageWidth;
    }

    public float getWallScreenPercentageHeight() {
        return mWallScreenPercentageHeight;
    }

    /**
     * Stores any float, including values outside (0,1]; only EfunOpenWeb.setWebViewWidth filters
     * its input.
     */
    public void setWallScreenPercentageWidth(float percentage) {
        this.mWallScreenPercentageWidth = percentage;
    }

    public void setWallScreenPercentageHeight(float percentage) {
        this.mWallScreenPercentageHeight = percentage;
    }

    /**
     * Null until set, because the field has no default wall type.
     */
    public EfunAdsWallEntrance.AdsWallType getAdsWallType() {
        return mAdsWallType;
    }

    public void setAdsWallType(EfunAdsWallEntrance.AdsWallType mAdsWallType) {
        this.mAdsWallType = mAdsWallType;
    }

    /**
     * Null until set; no default hint text is provided.
     */
    public String getDailyHintText() {
        return mDailyHintText;
    }

    public void setDailyHintText(String text) {
        this.mDailyHintText = text;
    }

    public int getDailyHintTextColor() {
        return mDailyHintTextColor;
    }

    public void setDailyHintTextColor(int mDailyHintTextColor) {
        this.mDailyHintTextColor = mDailyHintTextColor;
    }

    /**
     * The default Color.argb(204,0,0,0) is black with alpha 204 of 255, about 80 percent opaque.
     */
    public int getDailyHintBackgroundColor() {
        return mDailyHintBackgroundColor;
    }

    public void setDailyHintBackgroundColor(int mDailyHintBackgroundColor) {
        this.mDailyHintBackgroundColor = mDailyHintBackgroundColor;
    }

    /**
     * Defaults to 10; the unit is whatever the drawing code applies to this float.
     */
    public float getDailyHintBackgroundRadius() {
        return mDailyHintBackgroundRadius;
    }

    public void setDailyHintBackgroundRadius(float mDailyHintBackgroundRadius) {
        this.mDailyHintBackgroundRadius = mDailyHintBackgroundRadius;
    }

    /**
     * Lists every field; a field added to the class has to be added here too or it is left out of
     * logs.
     */
    @Override
    public String toString() {
        return "EfunAdsWallConfigEntity{" +
                "showBackBtn=" + showBackBtn +
                ", showCloseBtn=" + showCloseBtn +
                ", showDailyHint=" + showDailyHint +
                ", unAuthorize=" + unAuthorize +
                ", mDailyHintHeightPercentage=" + mDailyHintHeightPercentage +
                ", mCloseButtonHeightPercentage=" + mCloseButtonHeightPercentage +
                ", mWallScreenPercentageWidth=" + mWallScreenPercentageWidth +
                ", mWallScreenPercentageHeight=" + mWallScreenPercentageHeight +
                ", mAdsWallType=" + mAdsWallType +
                ", mDailyHintText='" + mDailyHintText + '\'' +
                ", mDailyHintTextColor=" + mDailyHintTextColor +
                ", mDailyHintBackgroundColor=" + mDailyHintBackgroundColor +
                ", mDailyHintBackgroundRadius=" + mDailyHintBackgroundRadius +
                '}';
    }

}
