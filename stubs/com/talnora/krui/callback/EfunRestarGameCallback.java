/* Stand-in for the publisher's KR module's saved-user lookup: the login this build stored, or null. */
package com.talnora.krui.callback;

import android.app.Activity;

import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.utils.EfunLoginHelper;

public class EfunRestarGameCallback {

    public static LoginParameters getUser(Activity activity) {
        return EfunLoginHelper.paresLoginResult(EfunLoginHelper.fetchLoginReponse(activity));
    }
}
