/*
 * Contract that each market login implementation fulfils and that the delegate forwards its public
 * calls through; onResume and onActivityResult, which the delegate also forwards, come from
 * ILifeCircle.
 */
package com.talnora.interfaces.feature.login;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.entity.EfunBindPhoneEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunUnbindAccountEntity;
import com.talnora.sdk.entrance.entity.EfunUserCenterEntity;

public interface IEfunLogin extends ILifeCircle {

    void login(Activity activity, EfunLoginEntity entity);

    void logout(Activity activity, EfunLogoutEntity entity);

    void userCenter(Activity activity, EfunUserCenterEntity entity);

    void bindPhone(Activity activity, EfunBindPhoneEntity entity);

    void systemSetting(Activity activity, EfunSettingEntity entity);

    void restartGame(Activity activity, EfunLoginEntity entity);//重启游戏

    /**
     * Called only on an implementation already created by an earlier delegate call.
     */
    void generateThirdAlias(Activity activity);

    void unBindAccount( Activity activity, EfunUnbindAccountEntity entity);

}
