package com.talnora.os.control;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.bean.ThirdLoginBean;
import com.talnora.os.utils.EfunHelper;

import java.util.List;

/**
 * Login state of the AE login: the place of each third-party login button (null hides it), the
 * auto-login flag and the stored login status.
 */
public class EfunLoginUtil {

	private static EfunLoginUtil efunLoginUtil;

	public Integer fbOrder;
	public Integer googleOrder;
	public Integer twitterOrder;
	public Integer vkOrder;
	/** Set once the orders have been given. */
	public String isValuation;

	private boolean autoLogin;

	/**
	 * Built once and kept, so the orders and the auto-login flag carry over from one login() call
	 * to the next.
	 */
	public static EfunLoginUtil getInstance() {
		if (efunLoginUtil == null) {
			efunLoginUtil = new EfunLoginUtil();
		}
		return efunLoginUtil;
	}

	/** The button orders the sign-in server gives; this build's server gives none, so the pages use setDefaultLogin. */
	public List<ThirdLoginBean> getLoginBean(Context context) {
		return null;
	}

	/** Facebook, then Google, then Twitter when it has a key, then VK when it has an app id. */
	public void setDefaultLogin(Context context) {
		// Facebook and Google always get a place, while Twitter and VK get one only when
		// configured. Place 4 is left unused, and VK still sorts last.
		fbOrder = 1;
		googleOrder = 2;
		if (!TextUtils.isEmpty(EfunResourceUtil.findStringByName(context, "twitter_API_KEY"))) {
			twitterOrder = 3;
		}
		// An app id of 0 counts as missing, so the VK button stays hidden.
		if (EfunHelper.getIntResByName(context, "com_vk_sdk_AppId") != 0) {
			vkOrder = 5;
		}
		// Marks the orders as given, so that login() does not set them again on a later call.
		isValuation = "default";
	}

	// The switch service names no login to close for a platform, version or package in this build,
	// so a login is open when it has its place.
	public boolean isFbLoginOpen(String appPlatform, String version, String packageName) {
		return fbOrder != null;
	}

	public boolean isGoogleLogin(String appPlatform, String version, String packageName) {
		return googleOrder != null;
	}

	public boolean isTwitterLogin(String appPlatform, String version, String packageName) {
		return twitterOrder != null;
	}

	public boolean isVKLogin(String appPlatform, String version, String packageName) {
		return vkOrder != null;
	}

	public boolean isAutoLogin() {
		return autoLogin;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	/** 1 after a login, 0 after a logout; the next login starts automatically while it is 1. */
	public void setLoginStatus(Context context, int status) {
		// Stored as text in Efun.db, and only "1" reads back as logged in.
		EfunDatabase.saveSimpleInfo(context, "Efun.db", "LOGIN_STATUS", String.valueOf(status));
	}

	public int getLoginStatus(Context context) {
		// Anything but the string "1", including a missing value, reads as 0.
		return "1".equals(EfunDatabase.getSimpleString(context, "Efun.db", "LOGIN_STATUS")) ? 1 : 0;
	}
}
