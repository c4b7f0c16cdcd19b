package com.talnora.os.utils;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.platform.login.comm.bean.LoginParameters;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Helpers of the AE login: account names as the sign-in server keeps them, integer settings, and
 * the server's answers.
 */
public class EfunHelper {

	/** Account names (and the device and third-party ids bound to them) are not case-sensitive. */
	public static String getUserName(Context context, String name) {
		// Trims, then lower-cases in Locale.ENGLISH, so "  Player01 " becomes "player01" on any
		// device locale. name must not be null.
		return name.trim().toLowerCase(Locale.ENGLISH);
	}

	/** An integer resource by name, 0 when the app has none. */
	public static int getIntResByName(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "integer", context.getPackageName());
		return id == 0 ? 0 : context.getResources().getInteger(id);
	}

	/** The sign-in server's answer; null when it is not JSON (no answer). */
	public static LoginParameters StrToLoginParameters(String response) {
		if (TextUtils.isEmpty(response)) {
			return null;
		}
		try {
			JSONObject json = new JSONObject(response);
			LoginParameters parameters = new LoginParameters();
			parameters.setCode(json.optString("code"));
			parameters.setMessage(json.optString("message"));
			// Only a success carries a user. Then timestamp and sign are required too, and a
			// missing one makes the whole answer null.
			if (json.has("userId")) {
				parameters.setUserId(json.getLong("userId"));
				parameters.setTimestamp(json.getLong("timestamp"));
				parameters.setSign(json.getString("sign"));
				parameters.setUserIconUrl(json.optString("userIconUrl"));
			}
			return parameters;
		} catch (JSONException e) {
			return null;
		}
	}
}
