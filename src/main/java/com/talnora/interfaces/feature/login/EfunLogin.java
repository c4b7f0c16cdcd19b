/*
 * Routes the SDK's public login calls to a market-specific IEfunLogin that EfunLoginFactory picks
 * from the configured market code. init prepares the JP or AE login platform with the preferred
 * and spare URLs. Each action method first checks that it is on the main thread, then asks the
 * factory for an implementation, keeps it in mEfunLogin and forwards the call. generateThirdAlias,
 * unBindAccount and the lifecycle callbacks create nothing; they only forward to the
 * implementation kept by the latest action call, so they have no effect until one of those calls
 * has run.
 */
package com.talnora.interfaces.feature.login;

import android.app.Activity;
import android.content.Intent;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.interfaces.common.EfunBaseDelegate;
import com.talnora.interfaces.common.EfunConstants;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.os.login.entrance.EfunLoginPlatform;
import com.talnora.sdk.entrance.entity.EfunBindPhoneEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunUnbindAccountEntity;
import com.talnora.sdk.entrance.entity.EfunUserCenterEntity;

public class EfunLogin extends EfunBaseDelegate implements IEfunLogin {
    /**
     * Implementation returned by the factory on the most recent login, logout, userCenter,
     * bindPhone, systemSetting or restartGame call. Any state an implementation holds between
     * calls, such as a pending bind result, reaches onResume and onActivityResult only through
     * this reference.
     */
    private IEfunLogin mEfunLogin;


    @Override
    public void init(Activity act) {
        final String marketCode = EfunConfigUtil.getMarketCodeConfig(act);
        // A market code that matches none of the four cases skips initialization, and the string
        // switch throws NullPointerException if the config returns null.
        switch (marketCode) {
            case EfunConstants.market_code.JP:
                // JP and AE initialize two different EfunLoginPlatform classes from different
                // packages, and each gets the preferred URL and a spare URL.
                com.talnora.os.jp.entrance.login.EfunLoginPlatform.getInstance().init(act,EfunResConfiguration.getDynamicPreferredUrl(act),
                        EfunResConfiguration.getDynamicSpareUrl(act));
                break;
            // HT and KR need no platform setup here.
            case EfunConstants.market_code.HT:
                break;
            case EfunConstants.market_code.KR:
                break;
            case EfunConstants.market_code.AE:
                EfunLoginPlatform.getInstance().init(act,EfunResConfiguration.getDynamicPreferredUrl(act),
                        EfunResConfiguration.getDynamicSpareUrl(act));
                break;
        }
    }

    //-----------------------------------外部调用接口区----------------------------------

    @Override
    public void login(Activity activity, EfunLoginEntity entity) {
        // Off the main thread the call goes no further than showMsg, so no implementation is
        // created or replaced.
        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        // Only login and logout pass their entity to the factory, and all three create overloads
        // resolve the class from the same cached login type.
        mEfunLogin = EfunLoginFactory.getInstance().create(activity, entity);
        mEfunLogin.login(activity, entity);
    }

    @Override
    public void logout(Activity activity, EfunLogoutEntity entity) {
        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        mEfunLogin = EfunLoginFactory.getInstance().create(activity, entity);
        mEfunLogin.logout(activity, entity);
    }

    @Override
    public void userCenter(Activity activity, EfunUserCenterEntity entity) {
        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        mEfunLogin = EfunLoginFactory.getInstance().create(activity);
        mEfunLogin.userCenter(activity, entity);
    }

    @Override
    public void bindPhone(Activity activity, EfunBindPhoneEntity entity) {
        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        mEfunLogin = EfunLoginFactory.getInstance().create(activity);
        mEfunLogin.bindPhone(activity, entity);
    }

    @Override
    public void systemSetting(Activity activity, EfunSettingEntity entity) {
        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        mEfunLogin = EfunLoginFactory.getInstance().create(activity);
        mEfunLogin.systemSetting(activity, entity);
    }

    @Override
    public void restartGame(Activity activity, EfunLoginEntity entity) {
        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        mEfunLogin = EfunLoginFactory.getInstance().create(activity);
        mEfunLogin.restartGame(activity, entity);
    }

    @Override
    public void generateThirdAlias(Activity activity) {
        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        // No implementation is created here, so before any creating call this returns silently.
        if (mEfunLogin != null) {
            mEfunLogin.generateThirdAlias(activity);
        }
    }

    @Override
    public void unBindAccount(Activity activity, EfunUnbindAccountEntity entity) {
        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        if (mEfunLogin == null) {
        } else {
            mEfunLogin.unBindAccount(activity, entity);
        }
    }

    //-------------------生命周期控制区-------------------

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (mEfunLogin == null) {
        } else {
            mEfunLogin.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        if (mEfunLogin == null) {
        } else {
            mEfunLogin.onResume(activity);
        }
    }
}
