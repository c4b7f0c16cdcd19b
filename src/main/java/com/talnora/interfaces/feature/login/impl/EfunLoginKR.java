/*
 * Implements the KR market login through the krui EfunManager, obtained with init(activity) on
 * each call. login, logout, bindPhone and restartGame hand the entity's callbacks or role data
 * straight to it. userCenter wraps the game's logout listener in an EfunUsercenterListener that
 * also opens the cafe home and the bind-phone web view on request.
 */
package com.talnora.interfaces.feature.login.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.login.IEfunLogin;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.krui.callback.EfunUsercenterListener;
import com.talnora.krui.inter.EfunManager;
import com.talnora.platform.login.comm.callback.EfunLogoutListener;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunCafeType;
import com.talnora.sdk.entrance.entity.EfunBindPhoneEntity;
import com.talnora.sdk.entrance.entity.EfunCafeEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunUnbindAccountEntity;
import com.talnora.sdk.entrance.entity.EfunUserCenterEntity;
import com.naver.glink.android.sdk.Glink;

public class EfunLoginKR extends EfunBaseProduct implements IEfunLogin {

    private static final String tag = EfunLoginKR.class.getName();
    public EfunLoginKR() {
    }

    //---------------------登录相关区---------------------

    @Override
    public void login(Activity activity, EfunLoginEntity entity) {
        // The auto-login setting comes from the app config, not from the entity.
        EfunManager.init(activity).efunBaseLogin(entity.getEfunLoginCallback(), EfunConfigUtil.isAutoLogin(activity));
    }

    @Override
    public void logout(Activity activity, EfunLogoutEntity entity) {
        EfunManager.init(activity).efunLoginOut(activity, entity.getEfunLogoutCallBack());
    }

    @Override
    public void userCenter(final Activity activity, final EfunUserCenterEntity entity) {
        // The entity's toString is logged before anything else, so a null entity throws here.
        EfunLogUtil.logI(tag,"EfunUserCenterEntity ：  "+entity.toString());
        final EfunLogoutListener logoutListener = entity.getCallback();
        // The user center gets the entity's role id, role name, server code and VIP level, passed
        // after the listener.
        EfunManager.init(activity).efunUserCenter(activity, new EfunUsercenterListener() {
            @Override
            public void afterLogout() {
                // The logout listener may be null, in which case a logout from the user center
                // notifies no one.
                if (null != logoutListener)
                    logoutListener.afterLogout();
            }

            @Override
            public void cafeOpen(Activity act, final String roleId) {
                // If the Glink cafe is already shown, a second open request is ignored.
                if (Glink.isShowGlink(activity)){
                    EfunLogUtil.logI(tag,"cafe已经显示");
                    return ;
                }
                // The cafe entity uses the role id of the user-center entity, and its last two
                // fields are empty.
                EfunCafeEntity cafeEntity = new EfunCafeEntity(EfunCafeType.EFUN_CAFE_HOME, entity.getRoleId(), "", "");
                EfunSDK.getInstance().efunCafeHome(act, cafeEntity);
            }

            @Override
            public void bindPhone(Activity activity, String url) {
                // A null or empty URL is only logged, so no web view opens.
                if (!TextUtils.isEmpty(url)) {
                    EfunLogUtil.logI(tag, "bindPhone url : " + url);
                    EfunManager.init(activity).efunOpenWebViewWithUrl(activity, entity.getServerCode(), entity.getRoleId(), url);
                }else {
                    EfunLogUtil.logI(tag, "bindPhone url为空");
                }
            }
        }, entity.getRoleId(),entity.getRoleName(),entity.getServerCode(),entity.getVipLevel());
    }

    @Override
    public void bindPhone(Activity activity, EfunBindPhoneEntity entity) {
        // Opens the bind page directly with the entity's server code and role id, without going
        // through the user center.
        EfunManager.init(activity).efunStartBindPhoneNumberActivityWebView(activity, entity.getServerCode(), entity.getRoleId());
    }

    @Override
    public void systemSetting(Activity activity, EfunSettingEntity entity) {

    }

    @Override
    public void restartGame(Activity activity, EfunLoginEntity entity) {
        // Restarts through the manager, reusing the entity's login callback.
        EfunManager.init(activity).efunRestarGame(entity.getEfunLoginCallback());
    }

    @Override
    public void generateThirdAlias(Activity activity) {

    }

    @Override
    public void unBindAccount( Activity activity, EfunUnbindAccountEntity entity) {

    }
}
