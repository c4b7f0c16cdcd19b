/*
 * Implements the AE market login on top of the os.login EfunLoginPlatform and a web bind-phone
 * page. login, logout and systemSetting delegate to the platform, and logout and settings also
 * tear down PlatformManager when the integrate-platform resource reads Y. bindPhone either opens
 * the bind page in a Custom Tab, remembering the callback and a flag so the next onResume reports
 * the page closed, or asks EfunCheckBindPhone whether the account is bound and reports through the
 * same stored callback.
 */
package com.talnora.interfaces.feature.login.impl;

import android.app.Activity;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.text.TextUtils;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.login.IEfunLogin;
import com.talnora.interfaces.feature.platform.EfunPlatform;
import com.talnora.os.login.entrance.EfunLoginPlatform;
import com.talnora.os.sdk.phone.EfunCheckBindPhone;
import com.talnora.os.sdk.phone.OnEfunBindPhoneStateCallback;
import com.talnora.os.uicallback.EfunUICallBack;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.utils.EfunLoginHelper;
import com.talnora.sdk.callback.EfunBindCallback;
import com.talnora.sdk.entrance.entity.EfunBindPhoneEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunUnbindAccountEntity;
import com.talnora.sdk.entrance.entity.EfunUserCenterEntity;

import epd.entrance.PlatformManager;

/**
 * AE login built on com.talnora.os.login.entrance.EfunLoginPlatform; the bind-phone result comes back
 * through onResume or a phone check.
 */
public class EfunLoginAE extends EfunBaseProduct implements IEfunLogin {


    private static final String TAG = EfunLoginAE.class.getSimpleName();

    public EfunLoginAE() {
    }

    //---------------------登录相关区---------------------

    @Override
    public void login(Activity activity, EfunLoginEntity entity) {
        // The entity's auto-login type and callback pass straight to the platform.
        EfunLoginPlatform.getInstance().login(activity, entity.getAutoLoginType(), entity.getEfunLoginCallback());
    }

    @Override
    public void logout(final Activity activity, final EfunLogoutEntity entity) {
        EfunLoginPlatform.getInstance().logout(activity, new EfunUICallBack.EfunUiLogoutCallBack() {
            @Override
            public void callback() {
                // The value is compared after toUpperCase, so either y or Y triggers the
                // PlatformManager teardown, which runs before the game's logout callback.
                String serverIsIntegrationPlatform = EfunResourceUtil.findStringByName(activity, EfunPlatform.KEY_IS_INTEGRATE_PLATFORM);
                if ("Y".equals(serverIsIntegrationPlatform.toUpperCase())) {
                    PlatformManager.getInstance().destory(activity);
                }
                if (entity.getEfunLogoutCallBack() != null) {
                    entity.getEfunLogoutCallBack().afterLogout();
                }
            }
        });
    }

    @Override
    public void userCenter(Activity activity, EfunUserCenterEntity entity) {

    }

    /**
     * Set just before the Custom Tab launches and cleared on the next onResume, so the close
     * report fires once per launch.
     */
    private boolean mCustomTabsOpened = false;
    /**
     * Callback from the latest bindPhone call, kept on this instance because results arrive later
     * from onResume or from the bind check.
     */
    private EfunBindCallback callback;

    @Override
    public void bindPhone(Activity activity, EfunBindPhoneEntity entity) {
        // Login details come from the stored login response; without them the method only logs and
        // returns, and no callback is invoked.
        final LoginParameters loginParameters = EfunLoginHelper.paresLoginResult(EfunLoginHelper.fetchLoginReponse(activity));//解析登录信息
        if (null == loginParameters) {
            EfunLogUtil.logI(TAG, "登录信息为空");
            return;
        } else {
            // Appending an empty string turns the id and the timestamp into strings for the query.
            String userId = loginParameters.getUserId() + "";
            String timeStamp = loginParameters.getTimestamp() + "";
            String sign = loginParameters.getSign();
            callback = entity.getEfunBindCallback() ;
            // A bind type other than BIND or CHECK does nothing beyond storing the callback.
            if (entity.getBindPhoneType() == EfunBindPhoneEntity.BIND_PHONE_TYPE_BIND) {
                String webUrl = EfunResourceUtil.findStringByName(activity, "efunPlatformWebPreferredUrl");
                if (TextUtils.isEmpty(webUrl)) {
                    EfunLogUtil.logI(TAG, "绑定手机域名 efunPlatformWebPreferredUrl 获取失败");
                } else {
                    String language = EfunResConfiguration.getSDKLanguage(activity);
                    String gameCode = EfunResConfiguration.getGameCode(activity);
                    // A base ending in web becomes web/, so the page name joins it as
                    // web/bindPhone.html.
                    if (!webUrl.endsWith("/")) {
                        webUrl = webUrl + "/";
                    }

                    StringBuilder stringBuilder = new StringBuilder(webUrl);
                    // The query runs uid, sign, timestamp, language, gameCode, with each value
                    // appended as it was returned.
                    stringBuilder.append("bindPhone.html?")
                            .append("uid=").append(userId)//userid
                            .append("&sign=").append(sign)//sign
                            .append("&timestamp=").append(timeStamp)//timestamp
                            .append("&language=").append(language)
                            .append("&gameCode=").append(gameCode);
                    String url = stringBuilder.toString();
                    // The log shows only the page address, not the query that carries the user id
                    // and sign.
                    EfunLogUtil.logI(TAG, "拼接后url = " + webUrl + "bindPhone.html");
                    // Set before launching so that the resume after the user leaves the tab
                    // reports CLOSE_VIEW.
                    mCustomTabsOpened = true;
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder().enableUrlBarHiding();
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.launchUrl(activity, Uri.parse(url));
                }
            } else if(entity.getBindPhoneType() == EfunBindPhoneEntity.BIND_PHONE_TYPE_CHECK){
                // A null state callback is only logged; the check still runs and reports through
                // the stored bind callback.
                if (null == entity.getOnEfunBindPhoneStateCallback()){
                    EfunLogUtil.logE(TAG, "绑定手机功能传入的OnEfunBindPhoneStateCallback参数为空!!!");
                }
                EfunCheckBindPhone.checkBainPhone(activity, userId, new OnEfunBindPhoneStateCallback() {
                    @Override
                    public void stateCallback(String s) {//判断当前账号是否已经绑定了手机.如果绑定了.则返回已经绑定.
                        // ALRESDY_BIND is reported as result 1, and every other state string, null
                        // included, as result 2.
                        if ("ALRESDY_BIND".equals(s)) {
                            if (null != callback) {
                                callback.onBindResult(1, "");
                            }
                        } else {
                           if (null != callback){
                               callback.onBindResult(2, "");
                           }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void systemSetting(final Activity activity, final EfunSettingEntity entity) {
        // Account settings use the same teardown check as logout, then report onProcessFinished(1,
        // null) if a settings callback is set.
        EfunLoginPlatform.getInstance().accountSetting(activity, new EfunUICallBack.EfunUiLogoutCallBack() {
            @Override
            public void callback() {
                String serverIsIntegrationPlatform = EfunResourceUtil.findStringByName(activity, EfunPlatform.KEY_IS_INTEGRATE_PLATFORM);
                if ("Y".equals(serverIsIntegrationPlatform.toUpperCase())) {
                    PlatformManager.getInstance().destory(activity);
                }
                if (entity.getEfunSettingCallBack() != null) {
                    entity.getEfunSettingCallBack().onProcessFinished(1, null);
                }
            }
        });
    }

    @Override
    public void restartGame(Activity activity, EfunLoginEntity entity) {

    }

    @Override
    public void generateThirdAlias(Activity activity) {

    }

    @Override
    public void unBindAccount( Activity activity, EfunUnbindAccountEntity entity) {

    }

    //---------------------回调相关区---------------------

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        // Any resume after the tab was opened counts as the page closing, whatever happened inside
        // it; clearing the flag first keeps later resumes silent.
        if (mCustomTabsOpened) {
            EfunLogUtil.logI(TAG, "从customtab中返回");
            mCustomTabsOpened = false;
            if (null != callback) {
                callback.onBindResult(EfunBindCallback.CLOSE_VIEW, "");
            }
        }
    }
}
