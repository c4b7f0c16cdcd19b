/*
 * Abstract contract that each platform implementation fills in; WSdkPlatform holds one instance,
 * calling the request methods on the main thread and the lifecycle methods on whatever thread
 * forwards them.
 */
package com.brabebex.weysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class WSdkPlatform_Comm {
    /**
     * Protected state for subclasses; nothing in this class assigns either field, so each
     * implementation sets them itself.
     */
    protected Activity m_activity;
    protected String   m_PayType;

    //初始化渠道SDK
    abstract public void init(Activity activity, String jsonInitInfo);

    /**
     * nLoginType is the arg1 value from WSdkLogin, one of the eLoginType_ constants.
     */
    abstract public void login(int nLoginType);
    abstract public void logout();
    abstract public void relogin();
    abstract public void initServer(String jsonInitServerInfo);
    abstract public void recharge(String jsonRechargeInfo);
    abstract public void rechargeSucc(String jsonRechargeSuccInfo);
    abstract public void getInventoryList(String productIds);

    abstract public void onExit();

    abstract public void accountMgr();
    //submit role info
    abstract public void submitRoleInfo(String jsonRoleInfo);
    abstract public void regSocial(String param);
    abstract public void sendMessageToSocial(String param);
    abstract public void sendDataReport(String param);
    abstract public void extraFunction(String param);

    //////////////////////////////////////////////////////////////////////////////////////////
////////////////////////wsdk传递生命周期
    abstract public void onCreate(Activity activity, Bundle savedInstanceState);
    abstract public void onStart();
    abstract public void onStop();
    abstract public void onResume();
    abstract public void onPause();
    abstract public void onRestart();
    abstract public void onDestroy();
    /**
     * Receives the raw result arguments forwarded by WSdkOnActivityResult.
     */
    abstract public void onActivityResult(int requestCode, int resultCode, Intent data);
    abstract public void onNewIntent(Intent intent);
}
