/*
 * Implements the JP market login on the jp-package EfunLoginPlatform. Only login,
 * generateThirdAlias and unBindAccount are forwarded, and the other actions have no effect.
 */
package com.talnora.interfaces.feature.login.impl;

import android.app.Activity;

import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.login.IEfunLogin;
import com.talnora.os.jp.callback.EfunUnBindCallBack;
import com.talnora.os.jp.entrance.login.EfunLoginPlatform;
import com.talnora.sdk.entrance.entity.EfunBindPhoneEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunUnbindAccountEntity;
import com.talnora.sdk.entrance.entity.EfunUserCenterEntity;

/**
 * JP login uses com.talnora.os.jp.entrance.login.EfunLoginPlatform; only login, alias generation and
 * unbind do anything.
 */
public class EfunLoginJP extends EfunBaseProduct implements IEfunLogin {
    @Override
    public void login(Activity activity, EfunLoginEntity entity) {
        // Only the callback is passed, so no auto-login setting reaches this platform.
        EfunLoginPlatform.getInstance().login(activity, entity.getEfunLoginCallback());
    }

    /**
     * logout, userCenter, bindPhone, systemSetting and restartGame have empty bodies, so these
     * calls return without effect for JP.
     */
    @Override
    public void logout(Activity activity, EfunLogoutEntity entity) {

    }

    @Override
    public void userCenter(Activity activity, EfunUserCenterEntity entity) {

    }

    @Override
    public void bindPhone(Activity activity, EfunBindPhoneEntity entity) {

    }

    @Override
    public void systemSetting(Activity activity, EfunSettingEntity entity) {

    }

    @Override
    public void restartGame(Activity activity, EfunLoginEntity entity) {

    }

    @Override
    public void generateThirdAlias(Activity activity) {
        // Reached through the delegate's generateThirdAlias, which forwards only once an
        // implementation exists.
        EfunLoginPlatform.getInstance().generateInheriCode(activity);
    }

    @Override
    public void unBindAccount( Activity activity, final EfunUnbindAccountEntity entity) {
        // The platform's message string is dropped: success reports code 0 with an empty message,
        // failure reports an empty message, and a missing unbind callback makes both outcomes
        // silent.
        EfunLoginPlatform.getInstance().unBindAccount(activity, new EfunUnBindCallBack() {
            @Override
            public void onUnbindSuccess(String s) {
                if (entity.getOnUnbindAccountCallback() != null){
                    entity.getOnUnbindAccountCallback().onUnbindSuccess(0, "");
                }
            }

            @Override
            public void onUnBindFail(String s) {
                if (entity.getOnUnbindAccountCallback() != null){
                    entity.getOnUnbindAccountCallback().onUnbindFailed("");
                }
            }
        });
    }
}
