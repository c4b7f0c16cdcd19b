/*
 * Connects a host app to the Efun SDK for login, payment, sharing, ads walls and settings, to
 * Facebook login, and to AppsFlyer event tracking. Results go back to the host as strings through
 * ISendMsg.Send under the listener names "loginCallback", "rechargeCallback" and "logoutCallback".
 * The singleton shares three pieces of state across calls: the stored activity, the message sink
 * and the uid from the last Efun login. Init or onCreate must run before the other calls so that
 * the activity is set, and Init also sets the sink and registers the Facebook callback. The host
 * must forward its Activity lifecycle events and onActivityResult so the SDKs receive them.
 */
package com.brabebex.kingfishmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.brabebex.weysdk.WSdkPlatform;
import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.interfaces.feature.share.util.EfunFacebookShare;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.EfunLogoutListener;
import com.talnora.platform.login.comm.callback.EfunSystemSettingCallback;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.web.ads.inter.EfunAdsWeb;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KingFishTool {

    /**
     * This activity is passed to every SDK call. Init sets it and onCreate sets it again, so any
     * call made before either of them passes null.
     */
    private Activity m_activity;
    /**
     * Every send checks this for null, so results are silently dropped until Init has supplied a
     * sink.
     */
    private ISendMsg _sendMsg;
    /**
     * The instance is created on the first getInstance call, and that check-then-create step has
     * no locking.
     */
    private static KingFishTool instance;
    /**
     * Only an Efun login success sets this. After a Facebook login it keeps its earlier value,
     * possibly null, and recharge and sendDataReport pass that value on.
     */
    private String uid;

    public static KingFishTool getInstance() {
        if (instance == null) {
            instance = new KingFishTool();
        }
        return instance;
    }

    /**
     * The SDK is initialised with the activity before the fields are stored. Facebook registration
     * happens here, so Facebook login results can only reach the host after Init.
     */
    public void Init(Activity a, ISendMsg isend) {
        EfunSDK.getInstance().initial(a);
        _sendMsg = isend;
        m_activity = a;
        InitFacebookSdk();
    }

    /**
     * Efun login reports through the listener below. Facebook login returns nothing here; its
     * result arrives later via onActivityResult and the callback registered in InitFacebookSdk.
     */
    public void login(final int _loginType) {
        // 判断一下传进来的是什么登录类型，普通登陆
        if (_loginType == WSdkPlatform.eLoginType_Efun) {
            EfunLoginEntity efunLoginEntity = new EfunLoginEntity(
                new OnEfunLoginListener() {

                    @Override
                    public void onFinishLoginProcess(LoginParameters params) {
                        // Codes "1000" and "1006" are handled as success and "1101" reports
                        // failure. Any other code calls login again with the same type, which
                        // reopens the dialog until one of those codes comes back.
                        if ("1000".equals(params.getCode())
                            || "1006".equals(params.getCode())) {
                            // 登录成功处理
                            try {
                                // Both uname and uid carry the user id. The login type is echoed
                                // as a string, so an argument of 3 becomes "3", and the timestamp
                                // is also concatenated into a string.
                                JSONObject jobj = new JSONObject();
                                jobj.put("code", "1");
                                jobj.put("uname", params.getUserId().toString());
                                jobj.put("uid", params.getUserId().toString());
                                jobj.put("logintype", _loginType + "");
                                jobj.put("message", params.getMessage());
                                jobj.put("timestamp", params.getTimestamp() + "");
                                jobj.put("iconUrl", params.getUserIconUrl());
                                jobj.put("signature", params.getSign());
                                // The Firebase device token is included so the host receives it
                                // together with the login result.
                                jobj.put("devicetoken", FirebaseInstanceId.getInstance().getToken());

                                if (_sendMsg != null) {
                                    _sendMsg.Send("loginCallback", jobj.toString());
                                }

                            } catch (Exception e2) {

                            }
                            // The uid is assigned after the send and outside the try block. A JSON
                            // failure therefore skips the callback but still records the uid, and
                            // a recharge started synchronously from inside Send would see the
                            // previous uid.
                            uid = params.getUserId().toString();

                            // 自动打开弹窗
                            EfunAdsWallEntity efunAdsWallEntity = EfunAdsWallEntity
                                .getAdsWallDefault(false, 1, 1, new EfunAdsWeb.CloseCallBack() {
                                    @Override
                                    public void webViewClosed() {
                                        // 广告弹窗关闭
                                    }
                                });
                            // 调用广告墙
                            EfunSDK.getInstance().efunAdsWall(m_activity, efunAdsWallEntity);

                        } else if ("1101".equals(params.getCode())) {

                            // The host receives {"code":"2"}, the same failure payload that every
                            // Facebook failure path uses.
                            LoginError();

                        } else {
                            // 其他情况视为登录失败或取消，重新调起登录
                            login(_loginType);
                        }

                    }
                });

            // 拉去登录弹窗；
            EfunSDK.getInstance().efunLogin(m_activity, efunLoginEntity);

        } else if (_loginType == WSdkPlatform.eLoginType_Facebook) {
            // The default audience and login behavior are set back to their current values before
            // requesting the two read permissions.
            LoginManager loginManager = LoginManager.getInstance();
            loginManager.setDefaultAudience(loginManager.getDefaultAudience());
            loginManager.setLoginBehavior(loginManager.getLoginBehavior());
            loginManager.logInWithReadPermissions(m_activity, Arrays.asList("public_profile", "user_friends"));
        }
    }

    /**
     * Sends {"code":"2"} on "loginCallback". Exceptions are swallowed, so if building the payload
     * fails the host hears nothing.
     */
    private void LoginError() {
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("code", "2");
            if (_sendMsg != null) {
                _sendMsg.Send("loginCallback", jobj.toString());
            }
        } catch (Exception e2) {

        }
    }

    /**
     * This stays null until InitFacebookSdk runs, and onActivityResult checks for that before
     * forwarding.
     */
    private CallbackManager callbackManager;

    /**
     * onActivityResult compares request codes against this value, and only matching results are
     * passed to the Facebook callback manager.
     */
    private static final int RC_FACEBOOK_LOGIN = 64206;

    private void InitFacebookSdk() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
            new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {

                    AccessToken accessToken = loginResult.getAccessToken();
                    // Any exception while building the payload, such as a null current profile, is
                    // caught below and reported as a failure through LoginError.
                    Profile profile = Profile.getCurrentProfile();
                    try {
                        JSONObject jobj = new JSONObject();
                        jobj.put("code", "1");
                        jobj.put("uname", profile.getName());
                        jobj.put("uid", accessToken.getUserId());
                        // The login type is a fixed "5", and the signature field carries the
                        // access token string, not an Efun signature.
                        jobj.put("logintype", "5");

                        jobj.put("signature", accessToken.getToken());
                        if (_sendMsg != null) {
                            _sendMsg.Send("loginCallback", jobj.toString());
                        }

                    } catch (Exception e) {
                        Log.d("wsdk", e.getMessage());
                        LoginError();
                    }
                }

                @Override
                public void onError(FacebookException exception) {
                    // Only authorization errors log out; every error reports failure.
                    if (exception instanceof FacebookAuthorizationException) {
                        // The Facebook session is cleared only for authorization errors, so the
                        // next attempt starts fresh.
                        LoginManager.getInstance().logOut();
                    }
                    LoginError();
                }

                @Override
                public void onCancel() {
                    LoginError();
                }
            });
    }

    /**
     * The logout listener does nothing, so the host gets no callback from this path. Only
     * extraFunction sends "logoutCallback".
     */
    public void logout() {
        Log.d("wsdk", "logout");

        EfunLogoutEntity entity = new EfunLogoutEntity(new EfunLogoutListener() {

            @Override
            public void afterLogout() {

            }
        });

        EfunSDK.getInstance().efunLogout(m_activity, entity);

    }

    /**
     * The input must be JSON with zoneid, roleid, roleName, roleLevel, productid, currency,
     * orderid and virtualcurrency. Every value is read with getString, so one missing key throws,
     * is logged below, and no payment or callback happens.
     */
    public void recharge(String jsonStr) {
        Log.d("wsdk", "recharge");

        try {
            Log.d("wsdk", jsonStr);
            JSONObject jobj = new JSONObject(jsonStr);
            String zoneid = jobj.getString("zoneid");
            String roleId = jobj.getString("roleid");
            String roleName = jobj.getString("roleName");
            String roleLevel = jobj.getString("roleLevel");
            String productid = jobj.getString("productid");
            String currency = jobj.getString("currency");
            // The host's order id is sent to the payment entity as its remark.
            String remark = jobj.getString("orderid");
            String virtualcurrency = jobj.getString("virtualcurrency");

            // The pay type is always Google, and the user id is the uid captured at the last Efun
            // login.
            EfunPayEntity entity = new EfunPayEntity(EfunPayType.PAY_GOOGLE,
                uid,
                zoneid,
                roleId,
                roleName,
                roleLevel,
                remark,
                productid,
                virtualcurrency,
                currency,
                new EfunPayCallBack() {
                    @Override
                    public void onPaySuccess(Bundle bundle) {
                        // Success sends {"code":"1"}. If building that payload fails, {"code":"2"}
                        // is sent instead.
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("code", "1");
                            if (_sendMsg != null) {
                                _sendMsg.Send("rechargeCallback", jsonObject.toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {
                                JSONObject jobj = new JSONObject();
                                jobj.put("code", "2");
                                if (_sendMsg != null) {
                                    _sendMsg.Send("rechargeCallback", jobj.toString());
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onPayFailure(Bundle bundle) {
                        try {
                            JSONObject jobj = new JSONObject();
                            jobj.put("code", "2");
                            if (_sendMsg != null) {
                                _sendMsg.Send("rechargeCallback", jobj.toString());
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });

            EfunSDK.getInstance().efunPay(m_activity, entity);

        } catch (Exception e) {
            Log.e("wsdk", e.getLocalizedMessage());
        }

    }

    /**
     * The input needs url, desc, imgpath and title; title becomes the share caption. Results go to
     * the "rechargeCallback" listener with code "1" on success and "3" on failure, so the host
     * tells them apart by code.
     */
    public void sendMessageToSocial(String jsonStr) {
        Log.d("wsdk", "sendMessageToSocial");
        try {
            Log.d("wsdk", jsonStr);
            JSONObject jobj = new JSONObject(jsonStr);
            String shareLinkUrl = jobj.getString("url");
            String shareDescription = jobj.getString("desc");
            String sharePictureUrl = jobj.getString("imgpath");
            String shareCaption = jobj.getString("title");

            EfunShareEntity entity = EfunFacebookShare.getFBOnlineShareEntity(shareLinkUrl, sharePictureUrl, shareCaption, shareDescription, new EfunShareCallback() {

                @Override
                public void onShareSuccess(Bundle bundle) {
                    try {
                        JSONObject jobj = new JSONObject();
                        jobj.put("code", "1");
                        if (_sendMsg != null) {
                            _sendMsg.Send("rechargeCallback", jobj.toString());
                        }

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onShareFail(Bundle bundle) {
                    try {
                        JSONObject jobj = new JSONObject();
                        jobj.put("code", "3");
                        if (_sendMsg != null) {
                            _sendMsg.Send("rechargeCallback", jobj.toString());
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            });
            EfunSDK.getInstance().efunShare(m_activity, entity);

        } catch (Exception e) {
            Log.e("wsdk", e.getLocalizedMessage());
        }
    }

    /**
     * Only key "efun" is acted on, and any other key is ignored without a log. The value is itself
     * a JSON string parsed a second time, for example
     * {"key":"efun","value":"{\"event\":\"Login\",\"roleid\":\"7\",...}"}.
     */
    public void sendDataReport(String jsonStr) {

        Log.d("wsdk", jsonStr);
        try {
            JSONObject jobj = new JSONObject(jsonStr);
            String key = jobj.getString("key");

            if (key.equals("efun")) {
                String value = jobj.getString("value");
                JSONObject vobj = new JSONObject(value);
                String event = vobj.getString("event");
                String roleid = vobj.getString("roleid");
                String roleName = vobj.getString("roleName");
                String rolelevel = vobj.getString("rolelevel");
                String zoneid = vobj.getString("zoneid");
                String zoneName = vobj.getString("zoneName");
                // The price defaults to "0" and is read only for "Purchase", so the price key is
                // required only for that event.
                String price = "0";
                if (event.equals("Purchase")) {
                    price = vobj.getString("price");
                }
                Map<String, Object> eventValue = new HashMap<String, Object>();

                eventValue.put("eventName", event);
                eventValue.put("userId", uid);
                eventValue.put("roleId", roleid);
                eventValue.put("roleName", roleName);
                eventValue.put("roleLevel", rolelevel);
                eventValue.put("serverCode", zoneid);
                eventValue.put("serverName", zoneName);
                if (event.equals("Purchase")) {
                    // Purchase events add revenue with the currency fixed to USD, whatever
                    // currency the game used.
                    eventValue.put("af_revenue", price);
                    eventValue.put("af_currency", "USD");
                }

                // The event name is both the tracked name and the "eventName" entry in the map.
                AppsFlyerLib.getInstance().trackEvent(m_activity, event, eventValue);

            }

        } catch (Exception e) {
            Log.e("wsdk", e.getLocalizedMessage());
        }
    }

    /**
     * Each lifecycle method forwards to EfunSDK with the stored activity, so the host must call it
     * from the matching Activity callback.
     */
    public void onStop() {
        EfunSDK.getInstance().onStop(m_activity);

    }

    public void onResume() {
        EfunSDK.getInstance().onResume(m_activity);
    }

    public void onPause() {
        EfunSDK.getInstance().onPause(m_activity);

    }

    public void onRestart() {
        EfunSDK.getInstance().onRestart(m_activity);
    }

    public void onDestroy() {
        EfunSDK.getInstance().onDestroy(m_activity);
    }

    /**
     * listenerName is "loginCallback", "rechargeCallback" or "logoutCallback". jsonStr is a JSON
     * object, except on logout, where it is the plain string "efun".
     */
    public interface ISendMsg {
        void Send(String listenerName, String jsonStr);
    }

    /**
     * Every result goes to EfunSDK first. Facebook's manager receives only RC_FACEBOOK_LOGIN
     * results, and only after Init has created it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("wsdk", "ActivityResult:" + requestCode + " resultCode:" + resultCode);
        EfunSDK.getInstance().onActivityResult(m_activity, requestCode, resultCode, data);

        if (requestCode == RC_FACEBOOK_LOGIN && callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onConnected(Bundle connectionHint) {

    }

    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("wsdk", "onConnectionFailed:" + connectionResult);
    }

    void complain(String message) {
        Log.e("wsdk", "**** TrivialDrive Error: " + message);
    }


    /**
     * onCreate repeats the activity assignment and SDK initialisation done in Init, but it sets
     * neither the message sink nor Facebook, so Init is still needed. Here the ads wall is
     * requested with true as its first argument, while the post-login wall passes false.
     */
    public void onCreate(Activity actvity, Bundle saveInstanceState) {
        Log.d("wsdk", "onCreate");
        m_activity = actvity;
        EfunSDK.getInstance().initial(actvity);

        // 自动打开弹窗
        EfunAdsWallEntity efunAdsWallEntity = EfunAdsWallEntity.getAdsWallDefault(true, 1, 1, new EfunAdsWeb.CloseCallBack() {
            @Override
            public void webViewClosed() {
            }
        });
        // 调用广告墙
        EfunSDK.getInstance().efunAdsWall(actvity, efunAdsWallEntity);
        EfunSDK.getInstance().onCreate(actvity, saveInstanceState);

        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {
            }

            @Override
            public void onConversionDataFail(String s) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
            }

            @Override
            public void onAttributionFailure(String s) {
            }
        };
        // AppsFlyer is initialised with a conversion listener whose methods all ignore their data,
        // then tracking starts on the stored activity's Application.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY",conversionListener, m_activity);
        AppsFlyerLib.getInstance().startTracking(m_activity.getApplication());
    }

    public void onStart() {
        Log.d("wsdk", "onStart");
        EfunSDK.getInstance().onStart(m_activity);

    }


    /**
     * Only "accountlogout" triggers any action, and every other value is ignored. A null data
     * argument throws a NullPointerException.
     */
    public void extraFunction(String data) {
        if (data.equals("accountlogout")) {
            EfunSettingEntity entity = new EfunSettingEntity(new EfunSystemSettingCallback() {
                @Override
                public void onProcessFinished(int status, Object return_info) {
                    // The callback ignores status and return_info, so the host always receives
                    // "efun" on "logoutCallback" whenever the settings flow finishes.
                    Log.d("wsdk", "setting logout");
                    if (_sendMsg != null) {
                        _sendMsg.Send("logoutCallback", "efun");
                    }
                }
            });
            EfunSDK.getInstance().efunSystemSetting(m_activity, entity);
        }
    }
}
