/*
 * Stand-in for the publisher's JP login module, which this build does not have. With no JP pages, a login is cancelled, so no JP user is logged in and an unbind
 * fails.
 */
package com.talnora.os.jp.entrance.login;

import android.app.Activity;
import android.text.TextUtils;

import com.talnora.os.jp.callback.EfunUnBindCallBack;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

public class EfunLoginPlatform {
    /** The logged-in JP user's id, login timestamp and sign; "" while no one is logged in. */
    public static String plat_uid = "";
    public static String plat_timeStamp = "";
    public static String plat_sign = "";

    private static EfunLoginPlatform instance;

    public static EfunLoginPlatform getInstance() {
        if (instance == null) {
            instance = new EfunLoginPlatform();
        }
        return instance;
    }

    public void init(Activity activity, String preferredUrl, String sparedUrl) {
    }

    public void login(Activity activity, OnEfunLoginListener listener) {
        LoginParameters cancelled = new LoginParameters();
        cancelled.setCode("1101");
        listener.onFinishLoginProcess(cancelled);
    }

    public void generateInheriCode(Activity activity) {
        // The inheritance code is made by the JP server, which this build does not have.
    }

    public void unBindAccount(Activity activity, EfunUnBindCallBack callBack) {
        if (TextUtils.isEmpty(plat_uid)) {
            callBack.onUnBindFail("not logged in");
        } else {
            callBack.onUnbindSuccess(plat_uid);
        }
    }
}
