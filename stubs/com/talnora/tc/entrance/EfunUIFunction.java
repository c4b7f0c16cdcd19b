/*
 * Stand-in for the publisher's TW login, account-manager and customer-service pages, which this
 * build does not have. With no pages, a login is cancelled, the account manager finishes at once and
 * customer service shows nothing.
 */
package com.talnora.tc.entrance;

import android.app.Activity;

import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.EfunSystemSettingCallback;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.tc.bean.EfunCustomerServiceBean;

public class EfunUIFunction {
    public static void efunLogin(Activity activity, boolean showNotice, OnEfunLoginListener listener) {
        LoginParameters cancelled = new LoginParameters();
        cancelled.setCode("1101");
        listener.onFinishLoginProcess(cancelled);
    }

    public static void efunLogout(Activity activity) {
        // No one logs in through these pages, so there is nothing to log out.
    }

    public static void startAccountManager(Activity activity, EfunSystemSettingCallback listener) {
        listener.onProcessFinished(1, null);
    }

    public static void startCustomerService(Activity activity, EfunCustomerServiceBean bean) {
    }
}
