/*
 * Routes game-side SDK requests to one platform-specific implementation of WSdkPlatform_Comm,
 * chosen at startup by a numeric platform code. init_wsdk must run first: it stores the activity,
 * builds a Handler bound to the main looper and loads the implementation class by name through
 * reflection. Each public request method packs its argument into a Message and posts it, so the
 * matching _MainThread method calls the implementation on the main thread in posting order.
 * Lifecycle forwarding methods skip the queue and call the implementation directly on the caller's
 * thread. While no implementation is loaded, requests are dropped and lifecycle calls do nothing.
 */
package com.brabebex.weysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Reached through getInstance; the instance fields below are set up by init_wsdk and read by every
 * request and lifecycle method.
 */
public class WSdkPlatform {
    public static WSdkPlatform s_instance = null;

    /**
     * Creates the instance lazily on the first call and returns the same object on later calls, as
     * long as s_instance is not reassigned from outside.
     */
    public static WSdkPlatform getInstance() {
        if (s_instance == null) {
            s_instance = new  WSdkPlatform();
        }
        return s_instance;
    }
    /**
     * Activity given to init_wsdk; it is the one handed to the implementation's init, even if a
     * different activity is later passed to WSdkOnCreate.
     */
    private Activity m_activity;
    /**
     * Platform code from init_wsdk, compared against the ePlatform_ constants to pick the
     * implementation class.
     */
    private int m_nPlatform;
    /**
     * Loaded implementation that receives all requests and lifecycle calls; it stays null if
     * init_wsdk has not run or loading failed, and every forwarding method checks for that.
     */
    private WSdkPlatform_Comm m_WSdkPlatform = null;
    /**
     * Same object as m_activity, cast to the MainActivity type of the chosen platform; if that
     * cast throws, this field stays null even though m_WSdkPlatform has already been assigned.
     */
    private WSdkActivity m_MainActivity = null;

    /**
     * Created in init_wsdk; every public request method dereferences it, so calling one before
     * init_wsdk throws NullPointerException.
     */
    private Handler m_Handler;

    /**
     * Platform codes accepted by init_wsdk; codes without a dedicated branch there, such as
     * ePlatform_None, ePlatform_Self_ADR, ePlatform_ADR_Facebook and ePlatform_ADR_Mango, load the
     * default implementation.
     */
    public static final int ePlatform_None = 0;
    public static final int ePlatform_Self_ADR = 200;
    public static final int ePlatform_ADR_GooglePlay = 201;
    public static final int ePlatform_ADR_HuaWei = 202;
    public static final int ePlatform_ADR_Facebook = 203;
    public static final int ePlatform_ADR_TapTap = 204;
    public static final int ePlatform_ADR_Tmgp = 205;
    public static final int ePlatform_ADR_Efun = 206;
    public static final int ePlatform_ADR_PPGameTw = 207;
    public static final int ePlatform_ADR_PPGameKr = 208;
    public static final int ePlatform_ADR_PPGameOneStore = 209;
    public static final int ePlatform_ADR_MuZhi = 210;
    public static final int ePlatform_ADR_OGP = 211;
    public static final int ePlatform_ADR_MoLiYou = 212;
    public static final int ePlatform_ADR_Mango = 213;

    public static final int eRetCode_None = 0;
    public static final int eRetCode_Succ = 1;
    public static final int eRetCode_Fail = 2;
    public static final int eRetCode_Cancel = 3;
    public static final int eRetCode_Error = 4;
    public static final int eRetCode_QQ_NotInstall = 5;
    public static final int eRetCode_QQ_NotSupportApi = 6;
    public static final int eRetCode_WX_NotInstall = 7;
    public static final int eRetCode_WX_NotSupportApi = 8;
    public static final int eRetCode_WX_UserDeny = 9;
    public static final int eRetCode_TokenInvalid = 10;
    public static final int eRetCode_NotRegisterRealName = 11;
    public static final int eRetCode_NeedUserSelectAccount = 12;
    public static final int eRetCode_NeedUserLogin = 13;

    /**
     * Login type values carried in Message.arg1 by WSdkLogin and handed unchanged to the
     * implementation's login.
     */
    public static final int eLoginType_Normal = 0;
    public static final int eLoginType_QQ = 1;
    public static final int eLoginType_WX = 2;
    public static final int eLoginType_GameCenter = 3;
    public static final int eLoginType_GooglePlay = 4;
    public static final int eLoginType_Facebook = 5;
    public static final int eLoginType_Efun = 6;
    public static final int eLoginType_PPGame = 7;
    public static final int eLoginType_MuZhi = 8;
    public static final int eLoginType_OGP = 9;
    public static final int eLoginType_Mango = 10;



    /**
     * Must run before any request method. Example: nPlatform 205 matches the ePlatform_ADR_Tmgp
     * branch and loads that class, while 0, 203 or any unlisted value falls through to the final
     * else.
     */
    public void init_wsdk(Activity activity, int nPlatform) {
        Log.d("wsdk", "init activity:" + activity);
        m_activity = activity;
        // Binding the Handler to Looper.getMainLooper rather than the caller's looper makes every
        // _MainThread method run on the UI thread, whichever thread posted the request.
        m_Handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                // Dispatches on message.what, one case per eMessage_ code; a code with no case is
                // ignored.
                switch (message.what) {
                    case eMessage_WSdkInit: {
                        WSdkPlatformInit_MainThread(message);
                    }
                    break;
                    case eMessage_WSdkLogin: {
                        WSdkLogin_MainThread(message);
                    }
                    break;
                    case eMessage_WSdkReLogin: {
                        WSdkReLogin_MainThread(message);
                    }
                    break;
                    case eMessage_WSdkLogout: {
                        WSdkLogout_MainThread(message);
                    }
                    break;
                    case eMessage_WSdkInitServer: {
                        WSdkInitServer_MainThread(message);
                    }
                    break;
                    case eMessage_WSdkRecharge: {
                        WSdkRecharge_MainThread(message);
                    }
                    break;
                    case eMessage_WSdkRechargeSucc: {
                        WSdkRechargeSucc_MainThread(message);
                    }
                    break;
                    case eMessage_WSdkAccountMgr: {
                        WSdkAccountMgr_MainThread(message);
                    }
                    break;
                    case eMessage_WSdkSubmitRoleInfo: {
                        WSdkSubmitRoleInfo_MainThread(message);
                    }
                    break;
                    case eMessage_WSdkRegSocial: {
                        WSdkRegSocial_MainThread(message);
                    }
                    break;
                    case eMessage_WSdkSocialMsg: {
                        WSdkSendMessageToSocial_MainThread(message);
                    }
                    break;
                    case eMessage_WSdkGetInventoryList: {
                        WSdkGetInventoryList_MainThread(message);
                    }
                    break;
                    case eMessage_WSdkSendDataReport: {
                       WSdkSendDataReport_MainThread(message);
                    }
                    break;
                    case eMessage_WSdkExtraFunction: {
                        WSdkExtraFunction_MainThread(message);
                    }
                    default:
                    break;
                }
            }
        };

        // Stored before loading, so it holds the requested code even when the reflection below
        // fails.
        m_nPlatform = nPlatform;
        // Class.forName plus newInstance needs a public no-argument constructor in the named
        // class; any failure, including a ClassCastException from the activity casts, is caught
        // and only printed, so init_wsdk does not throw from here.
        try {
            if (m_nPlatform == ePlatform_ADR_GooglePlay) {
                m_WSdkPlatform = (WSdkPlatform_Comm) Class.forName("com.brabebex.wgame.googleplay.WSdkPlatform_GooglePlay").newInstance();
                m_MainActivity = (com.brabebex.wgame.googleplay.MainActivity) m_activity;
            } else if (m_nPlatform == ePlatform_ADR_HuaWei) {
                m_WSdkPlatform = (WSdkPlatform_Comm) Class.forName("com.brabebex.wgame.huawei.WSdkPlatform_HuaWei").newInstance();
                m_MainActivity = (com.brabebex.wgame.huawei.MainActivity) m_activity;
            } else if (m_nPlatform == ePlatform_ADR_TapTap) {
                m_WSdkPlatform = (WSdkPlatform_Comm) Class.forName("com.brabebex.wgame.taptap.WSdkPlatform_TapTap").newInstance();
                m_MainActivity = (com.brabebex.wgame.taptap.MainActivity) m_activity;
            } else if (m_nPlatform == ePlatform_ADR_Tmgp) {
                m_WSdkPlatform = (WSdkPlatform_Comm) Class.forName("com.tencent.tmgp.wgame.WSdkPlatform_Tmgp").newInstance();
                m_MainActivity = (com.tencent.tmgp.wgame.MainActivity) m_activity;
            } else if (m_nPlatform == ePlatform_ADR_Efun) {
                m_WSdkPlatform = (WSdkPlatform_Comm) Class.forName("com.brabebex.wgame.efunkoudai.se.WSdkPlatform_Efun").newInstance();
                m_MainActivity = (com.brabebex.wgame.efunkoudai.se.MainActivity) m_activity;
            } else if (m_nPlatform == ePlatform_ADR_PPGameTw) {
                m_WSdkPlatform = (WSdkPlatform_Comm) Class.forName("com.digitalsky.wip.sea.WSdkPlatform_PPGameSea").newInstance();
                m_MainActivity = (com.digitalsky.wip.sea.MainActivity) m_activity;
            } else if (m_nPlatform == ePlatform_ADR_PPGameKr) {
                m_WSdkPlatform = (WSdkPlatform_Comm) Class.forName("com.digitalsky.wip.kr.WSdkPlatform_PPGameKr").newInstance();
                m_MainActivity = (com.digitalsky.wip.kr.MainActivity) m_activity;
            } else if (m_nPlatform == ePlatform_ADR_PPGameOneStore) {
                m_WSdkPlatform = (WSdkPlatform_Comm) Class.forName("com.digitalsky.wip.kr.onestore.WSdkPlatform_OneStore").newInstance();
                m_MainActivity = (com.digitalsky.wip.kr.onestore.MainActivity) m_activity;
            } else if (m_nPlatform == ePlatform_ADR_MuZhi) {
                m_WSdkPlatform = (WSdkPlatform_Comm) Class.forName("com.brabebex.wgame.mzyw.WSdkPlatform_mzyw").newInstance();
                m_MainActivity = (com.brabebex.wgame.mzyw.MainActivity) m_activity;
            } else if (m_nPlatform == ePlatform_ADR_OGP) {
                m_WSdkPlatform = (WSdkPlatform_Comm) Class.forName("com.brabebex.wgame.ogp.WSdkPlatform_OGP").newInstance();
                m_MainActivity = (com.brabebex.wgame.ogp.MainActivity) m_activity;
            } else if (m_nPlatform == ePlatform_ADR_MoLiYou) {
                m_WSdkPlatform = (WSdkPlatform_Comm) Class.forName("com.kdzz.mly.WSdkPlatform_mly").newInstance();
                m_MainActivity = (com.kdzz.mly.MainActivity) m_activity;
            } else {
                // Fallback for ePlatform_None and every code not matched by the branches above.
                m_WSdkPlatform = (WSdkPlatform_Comm) Class.forName("com.brabebex.wgame.WSdkPlatform_Self").newInstance();
                m_MainActivity = (com.brabebex.wgame.MainActivity) m_activity;
            }
        } catch (Exception e) {
            // When the class could not be loaded, m_WSdkPlatform is left null and later requests
            // become silent no-ops.
            e.printStackTrace();
        }
    }

    /**
     * Message codes linking each public request method to its case in the Handler; each must be
     * distinct and have a case there, or the request is dropped.
     */
    public static final int eMessage_WSdkInit  = 0;
    public static final int eMessage_WSdkLogin = 1;
    public static final int eMessage_WSdkReLogin = 2;
    public static final int eMessage_WSdkLogout = 3;
    public static final int eMessage_WSdkInitServer = 4;
    public static final int eMessage_WSdkRecharge  = 5;
    public static final int eMessage_WSdkRechargeSucc  = 6;
    public static final int eMessage_WSdkAccountMgr  = 7;
    public static final int eMessage_WSdkSubmitRoleInfo  = 8;
    public static final int eMessage_WSdkRegSocial  = 9;
    public static final int eMessage_WSdkSocialMsg  = 10;
    public static final int eMessage_WSdkGetInventoryList  = 11;
    public static final int eMessage_WSdkSendDataReport = 12;
    public static final int eMessage_WSdkExtraFunction = 13;

    /**
     * Runs on the main thread; obj holds the String passed to WSdkExtraFunction, possibly null,
     * and is handed on unchanged.
     */
    private void WSdkExtraFunction_MainThread(Message message)
    {
        if (m_WSdkPlatform == null)
        {
            return;
        }
        String _param = (String)message.obj;
        m_WSdkPlatform.extraFunction(_param);
    }
    /**
     * Queues the call rather than running it, so it returns before the implementation has seen the
     * parameter.
     */
    public void WSdkExtraFunction(String _param)
    {
        Message ms = new Message();
        ms.what = eMessage_WSdkExtraFunction;
        ms.obj = _param;
        m_Handler.sendMessage(ms);
    }

    private void WSdkSendDataReport_MainThread(Message message)
    {
        if (m_WSdkPlatform == null)
        {
            return;
        }
        String _param = (String)message.obj;
        m_WSdkPlatform.sendDataReport(_param);
    }
    /**
     * Same queued pattern as WSdkExtraFunction; the report string reaches sendDataReport later on
     * the main thread.
     */
    public void WSdkSendDataReport(String _param)
    {
        Message ms = new Message();
        ms.what = eMessage_WSdkSendDataReport;
        ms.obj = _param;
        m_Handler.sendMessage(ms);
    }

    /**
     * Hands the implementation m_activity from init_wsdk, not an activity carried in the message.
     */
    private void WSdkPlatformInit_MainThread(Message message) {
        Log.d("weysdk", "WSdkPlatformInit_mainThread");
        if (m_WSdkPlatform == null) {
            return;
        }
        String initMsg = (String) message.obj;
        m_WSdkPlatform.init(m_activity, initMsg);
    }

    /**
     * Posts initMsg for the implementation's init; messages sent from one thread are handled in
     * sending order, so calling this before WSdkLogin on the same thread makes init run before
     * login.
     */
    public void WSdkPlatformInit(String initMsg) {
        Log.d("weysdk", "WSdkPlatformInit:" + initMsg);
        Message ms = new Message();
        ms.what = eMessage_WSdkInit;
        ms.obj = initMsg;
        m_Handler.sendMessage(ms);
    }

    /**
     * arg1 carries the login type set by WSdkLogin, one of the eLoginType_ values; it is not
     * checked here.
     */
    private void WSdkLogin_MainThread(Message message) {
        if (m_WSdkPlatform == null) {
            return;
        }
        m_WSdkPlatform.login(message.arg1);
    }

    public void WSdkLogin(int _loginType) {
        Message ms = new Message();
        ms.what = eMessage_WSdkLogin;
        ms.arg1 = _loginType;
        m_Handler.sendMessage(ms);
    }

    /**
     * No payload; the message code alone triggers relogin.
     */
    private void WSdkReLogin_MainThread(Message message) {
        if (m_WSdkPlatform == null) {
            return;
        }
        m_WSdkPlatform.relogin();
    }

    public void WSdkReLogin() {
        Message ms = new Message();
        ms.what = eMessage_WSdkReLogin;
        m_Handler.sendMessage(ms);
    }

    private void WSdkLogout_MainThread(Message message) {
        Log.d("weysdk", "WSdkLogout_MainThread");
        if (m_WSdkPlatform == null) {
            return;
        }
        m_WSdkPlatform.logout();
    }

    /**
     * Logs on the calling thread, while WSdkLogout_MainThread logs again once the queued message
     * is handled.
     */
    public void WSdkLogout() {
        Log.d("weysdk", "WSdkLogout");
        Message ms = new Message();
        ms.what = eMessage_WSdkLogout;
        m_Handler.sendMessage(ms);
    }
    private void WSdkInitServer_MainThread(Message message) {
        if (m_WSdkPlatform == null) {
            return;
        }
        String param = (String) message.obj;
        m_WSdkPlatform.initServer(param);
    }
    public void WSdkInitServer(String param) {
        Message ms = new Message();
        ms.what = eMessage_WSdkInitServer;
        ms.obj = param;
        m_Handler.sendMessage(ms);
    }
    /**
     * obj is read before the null check, but its value is used only once an implementation exists.
     */
    private void WSdkGetInventoryList_MainThread(Message message) {
        Log.d("weysdk", "WSdkGetInventoryList_MainThread");
        String productIds = (String) message.obj;
        if (m_WSdkPlatform == null) {
            return;
        }
        m_WSdkPlatform.getInventoryList(productIds);
    }

    private void WSdkRecharge_MainThread(Message message) {
        String json = (String) message.obj;
        if (m_WSdkPlatform == null) {
            return;
        }
        m_WSdkPlatform.recharge(json);
    }

    /**
     * param reaches the implementation as productIds; its format is left to that implementation.
     */
    public void WSdkGetInventoryList(String param) {
        Log.d("weysdk", "GetInventoryList");
        Message ms = new Message();
        ms.what = eMessage_WSdkGetInventoryList;
        ms.obj = param;
        m_Handler.sendMessage(ms);
    }
    /**
     * The JSON string reaches recharge unchanged on the main thread.
     */
    public void WSdkRecharge(String param) {
        Log.d("weysdk", "recharge");
        Message ms = new Message();
        ms.what = eMessage_WSdkRecharge;
        ms.obj = param;
        m_Handler.sendMessage(ms);
    }

    private void WSdkRechargeSucc_MainThread(Message message) {
        String json = (String) message.obj;
        if (m_WSdkPlatform == null) {
            return;
        }
        m_WSdkPlatform.rechargeSucc(json);
    }
    /**
     * Logs the same "recharge" text as WSdkRecharge, so the log line alone does not tell the two
     * apart.
     */
    public void WSdkRechargeSucc(String param) {
        Log.d("weysdk", "recharge");
        Message ms = new Message();
        ms.what = eMessage_WSdkRechargeSucc;
        ms.obj = param;
        m_Handler.sendMessage(ms);
    }

    /**
     * No payload is read; the message code alone triggers accountMgr.
     */
    private void WSdkAccountMgr_MainThread(Message message) {
        Log.d("weysdk", "WSdkAccountMgr_MainThread");
        if (m_WSdkPlatform == null) {
            return;
        }

        m_WSdkPlatform.accountMgr();
    }

    public void WSdkAccountMgr() {
        Log.d("weysdk", "AccountMgr");
        Message ms = new Message();
        ms.what = eMessage_WSdkAccountMgr;
        m_Handler.sendMessage(ms);
    }

    /**
     * info reaches submitRoleInfo as-is.
     */
    private void WSdkSubmitRoleInfo_MainThread(Message message) {
        String info = (String) message.obj;
        if (m_WSdkPlatform == null) {
            return;
        }

        m_WSdkPlatform.submitRoleInfo(info);
    }

    public void WSdkSubmitRoleInfo(String info) {
        Message ms = new Message();
        ms.what = eMessage_WSdkSubmitRoleInfo;
        ms.obj = info;
        m_Handler.sendMessage(ms);
    }
    /**
     * param reaches regSocial unchanged once the queued message is handled.
     */
    private void WSdkRegSocial_MainThread(Message message)
    {
        if (m_WSdkPlatform == null) {
            return;
        }
        String param = (String) message.obj;
        m_WSdkPlatform.regSocial(param);
    }
    public void WSdkRegSocial(String param)
    {
        Message ms = new Message();
        ms.what = eMessage_WSdkRegSocial;
        ms.obj = param;
        m_Handler.sendMessage(ms);
    }
    private void WSdkSendMessageToSocial_MainThread(Message message)
    {
        if (m_WSdkPlatform == null) {
            return;
        }
        String param = (String) message.obj;
        m_WSdkPlatform.sendMessageToSocial(param);
    }
    /**
     * Posted under eMessage_WSdkSocialMsg, whose Handler case calls
     * WSdkSendMessageToSocial_MainThread.
     */
    public void WSdkSendMessageToSocial(String param)
    {
        Message ms = new Message();
        ms.what = eMessage_WSdkSocialMsg;
        ms.obj = param;
        m_Handler.sendMessage(ms);
    }

    //////////////////////////////////////////////////////////////////////////////////////////
////////////////////////wsdk传递生命周期
    public void WSdkOnExit() {
        // Unlike the request methods, lifecycle forwarding runs synchronously on the caller's
        // thread without the Handler, and does nothing while no implementation is loaded, so a
        // call made before init_wsdk is lost rather than queued.
        if (m_WSdkPlatform != null)
            m_WSdkPlatform.onExit();
    }

    /**
     * Passes the caller's activity, which may differ from the m_activity given to init_wsdk.
     */
    public void WSdkOnCreate(Activity activity, Bundle savedInstanceState) {
        if (m_WSdkPlatform != null)
            m_WSdkPlatform.onCreate(activity, savedInstanceState);
    }

    public void WSdkOnStart() {
        if (m_WSdkPlatform != null)
            m_WSdkPlatform.onStart();
    }

    public void WSdkOnStop() {
        if (m_WSdkPlatform != null)
            m_WSdkPlatform.onStop();
    }

    public void WSdkOnResume() {
        if (m_WSdkPlatform != null)
            m_WSdkPlatform.onResume();
    }

    public void WSdkOnPause() {
        if (m_WSdkPlatform != null)
            m_WSdkPlatform.onPause();
    }

    public void WSdkOnRestart(){
        if (m_WSdkPlatform != null)
            m_WSdkPlatform.onRestart();
    }

    public void WSdkOnDestroy() {
        if (m_WSdkPlatform != null)
            m_WSdkPlatform.onDestroy();
    }

    /**
     * Forwards the result arguments unchanged, leaving the implementation to match requestCode
     * against requests it started.
     */
    public void WSdkOnActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (m_WSdkPlatform != null)
            m_WSdkPlatform.onActivityResult(requestCode, resultCode, data);
    }

    public void WSdkOnNewIntent(Intent intent) {
        if (m_WSdkPlatform != null)
            m_WSdkPlatform.onNewIntent(intent);
    }
}
