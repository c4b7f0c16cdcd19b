/*
 * Sends each game call to the one feature module that handles it, and sends init and every
 * lifecycle callback to all seven modules in the order of mDelegates. The single shared instance
 * creates the modules along with itself and holds them for as long as it lives. initial runs the
 * modules' init at most once per instance. The lifecycle methods have no such guard, so every call
 * reaches every module again.
 */
package com.talnora.sdk.entrance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.interfaces.common.EfunBaseDelegate;
import com.talnora.interfaces.feature.ads.EfunAds;
import com.talnora.interfaces.feature.adswall.EfunAdsWall;
import com.talnora.interfaces.feature.cafe.EfunCafe;
import com.talnora.interfaces.feature.login.EfunLogin;
import com.talnora.interfaces.feature.pay.EfunPay;
import com.talnora.interfaces.feature.platform.EfunPlatform;
import com.talnora.interfaces.feature.share.EfunShare;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import com.talnora.sdk.entrance.entity.EfunCafeEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

/**
 * SDK入口：每个调用交给对应的功能模块（facade），生命周期调用转给全部模块。
 * Lazy singleton that is not synchronized, so it should only be used from the main thread.
 */
public class EfunSDK {

    /**
     * Created on the first getInstance call; nothing here ever clears it.
     */
    private static EfunSDK instance;

    /**
     * Each module is created once with the SDK and listed again in mDelegates, so a feature call
     * and the lifecycle calls reach the same object.
     */
    private final EfunAds mEfunAds = new EfunAds();
    private final EfunLogin mEfunLogin = new EfunLogin();
    private final EfunPay mEfunPay = new EfunPay();
    private final EfunPlatform mEfunPlatform = new EfunPlatform();
    private final EfunAdsWall mEfunAdsWall = new EfunAdsWall();
    private final EfunShare mEfunShare = new EfunShare();
    private final EfunCafe mEfunCafe = new EfunCafe();

    /** Init and lifecycle calls go to the modules in this order. */
    private final EfunBaseDelegate[] mDelegates = {mEfunAds, mEfunLogin, mEfunPay, mEfunPlatform, mEfunAdsWall,
            mEfunShare, mEfunCafe};

    private boolean mInitialized;

    public static EfunSDK getInstance() {
        if (instance == null) {
            instance = new EfunSDK();
        }
        return instance;
    }

    /**
     * Runs every module's init once; later calls do nothing.
     */
    public void initial(Activity activity) {
        if (mInitialized) {
            return;
        }
        // The flag is set before the loop, so a module whose init throws is not retried, and a
        // nested call to initial during init returns at once.
        mInitialized = true;
        for (EfunBaseDelegate delegate : mDelegates) {
            delegate.init(activity);
        }
    }

    /**
     * Login, logout and the account settings all go through the one login module.
     */
    public void efunLogin(Activity activity, EfunLoginEntity entity) {
        mEfunLogin.login(activity, entity);
    }

    public void efunLogout(Activity activity, EfunLogoutEntity entity) {
        mEfunLogin.logout(activity, entity);
    }

    public void efunSystemSetting(Activity activity, EfunSettingEntity entity) {
        mEfunLogin.systemSetting(activity, entity);
    }

    public void efunPay(Activity activity, EfunPayEntity entity) {
        mEfunPay.pay(activity, entity);
    }

    public void efunShare(Activity activity, EfunShareEntity entity) {
        mEfunShare.share(activity, entity);
    }

    public void efunAdsWall(Activity activity, EfunAdsWallEntity entity) {
        mEfunAdsWall.openAdsWall(activity, entity);
    }

    public void efunCafeHome(Activity activity, EfunCafeEntity entity) {
        mEfunCafe.cafeHome(activity, entity);
    }

    //-----------------------------------生命周期----------------------------------

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // Every lifecycle method walks the same array, so ads always hears a callback first and
        // cafe last.
        for (EfunBaseDelegate delegate : mDelegates) {
            delegate.onCreate(activity, savedInstanceState);
        }
    }

    public void onStart(Activity activity) {
        for (EfunBaseDelegate delegate : mDelegates) {
            delegate.onStart(activity);
        }
    }

    public void onResume(Activity activity) {
        for (EfunBaseDelegate delegate : mDelegates) {
            delegate.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        for (EfunBaseDelegate delegate : mDelegates) {
            delegate.onPause(activity);
        }
    }

    public void onStop(Activity activity) {
        for (EfunBaseDelegate delegate : mDelegates) {
            delegate.onStop(activity);
        }
    }

    public void onRestart(Activity activity) {
        for (EfunBaseDelegate delegate : mDelegates) {
            delegate.onRestart(activity);
        }
    }

    /**
     * mInitialized is not reset here, so a later initial on this instance skips every module's
     * init.
     */
    public void onDestroy(Activity activity) {
        for (EfunBaseDelegate delegate : mDelegates) {
            delegate.onDestroy(activity);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (EfunBaseDelegate delegate : mDelegates) {
            // The result goes to all seven modules in turn, whichever of them started the
            // activity.
            delegate.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
