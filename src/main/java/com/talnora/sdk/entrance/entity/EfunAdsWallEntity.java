package com.talnora.sdk.entrance.entity;

import com.talnora.web.ads.inter.EfunAdsWeb;

/**
 * The notice (before login) or ads wall (after login) to open, with the share of the screen width
 * each takes (0 to 1) and the callback that hears the wall close.
 */
public class EfunAdsWallEntity extends EfunBaseEntity {

    private boolean callBeforeLogin;
    /**
     * A ratio of 0.8 on a 1080 px wide screen gives 864 px.
     */
    private float beforeLoginRatio;
    private float afterLoginRatio;
    /**
     * Transient, so a serialized copy loses the callback.
     */
    private transient EfunAdsWeb.CloseCallBack closeCallBack;

    /**
     * Private, so walls are made only through getAdsWallDefault.
     */
    private EfunAdsWallEntity(boolean callBeforeLogin, float beforeLoginRatio, float afterLoginRatio,
                             EfunAdsWeb.CloseCallBack closeCallBack) {
        // No user id; the wall is not tied to a user here.
        super(null);
        this.callBeforeLogin = callBeforeLogin;
        this.beforeLoginRatio = beforeLoginRatio;
        this.afterLoginRatio = afterLoginRatio;
        this.closeCallBack = closeCallBack;
    }

    /**
     * The default wall: the system notice when callBeforeLogin, else the ads wall.
     */
    public static EfunAdsWallEntity getAdsWallDefault(boolean callBeforeLogin, float beforeLoginRatio,
                                                      float afterLoginRatio, EfunAdsWeb.CloseCallBack closeCallBack) {
        return new EfunAdsWallEntity(callBeforeLogin, beforeLoginRatio, afterLoginRatio, closeCallBack);
    }

    public boolean isCallBeforeLogin() {
        return callBeforeLogin;
    }

    public float getBeforeLoginRatio() {
        return beforeLoginRatio;
    }

    public float getAfterLoginRatio() {
        return afterLoginRatio;
    }

    public EfunAdsWeb.CloseCallBack getCloseCallBack() {
        return closeCallBack;
    }
}
