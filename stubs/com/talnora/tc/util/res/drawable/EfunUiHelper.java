/*
 * Stand-in for the publisher's TW login-state helper: answers from the login this build stored
 * (the login type and account name in "Efun.db", the saved login response), "" when there is none.
 */
package com.talnora.tc.util.res.drawable;

import android.app.Activity;

import com.talnora.core.cipher.EfunCipher;
import com.talnora.core.db.EfunDatabase;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.utils.EfunLoginHelper;

public class EfunUiHelper {

    public static String takeUserName(Activity activity) {
        return EfunCipher.decryptEfunData(EfunDatabase.getSimpleString(activity, "Efun.db", "LOGIN_USERNAME"));
    }

    public static String getLoginType(Activity activity) {
        return EfunDatabase.getSimpleString(activity, "Efun.db", "LOGIN_TYPE_KEY");
    }

    public static String getLoginTimeStamp(Activity activity) {
        LoginParameters login = storedLogin(activity);
        return login == null ? "" : login.getTimestamp() + "";
    }

    public static String getLoginSign(Activity activity) {
        LoginParameters login = storedLogin(activity);
        return login == null ? "" : login.getSign();
    }

    private static LoginParameters storedLogin(Activity activity) {
        return EfunLoginHelper.paresLoginResult(EfunLoginHelper.fetchLoginReponse(activity));
    }
}
