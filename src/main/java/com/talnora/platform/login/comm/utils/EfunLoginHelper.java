package com.talnora.platform.login.comm.utils;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.os.login.entrance.EfunLoginPlatform;
import com.talnora.platform.login.comm.bean.LoginParameters;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The current login for the features that act for the user (bind phone, the ads wall's pages).
 */
public class EfunLoginHelper {

    /**
     * The login the login pages keep, as the sign-in server answered it (user, time and
     * signature); "" when no user is logged in.
     */
    public static String fetchLoginReponse(Context context) {
        // No uid means no login. The answer is then "", never a partial answer.
        if (TextUtils.isEmpty(EfunLoginPlatform.plat_uid)) {
            return "";
        }
        try {
            // Rebuilt as a success answer. For example, uid "42" and timestamp "1700" give
            // {"code":"1000","userId":42,"timestamp":1700,"sign":...}. A uid or timestamp that is
            // not a long gives "".
            return new JSONObject().put("code", "1000")
                    .put("userId", Long.parseLong(EfunLoginPlatform.plat_uid))
                    .put("timestamp", Long.parseLong(EfunLoginPlatform.plat_timeStamp))
                    .put("sign", EfunLoginPlatform.plat_sign)
                    .toString();
        } catch (JSONException | NumberFormatException e) {
            return "";
        }
    }

    /**
     * The login in the response, or null when the response holds no user.
     */
    public static LoginParameters paresLoginResult(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(response);
            // Answers without a user, such as failures, give null here. StrToLoginParameters keeps
            // their code instead.
            if (!json.has("userId")) {
                return null;
            }
            LoginParameters parameters = new LoginParameters();
            parameters.setCode(json.optString("code"));
            parameters.setMessage(json.optString("message"));
            parameters.setUserId(json.getLong("userId"));
            parameters.setTimestamp(json.getLong("timestamp"));
            // sign may be missing (it becomes ""), but a missing timestamp makes the result null.
            parameters.setSign(json.optString("sign"));
            parameters.setUserIconUrl(json.optString("userIconUrl"));
            return parameters;
        } catch (JSONException e) {
            return null;
        }
    }
}
