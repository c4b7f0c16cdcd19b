package com.talnora.os.login.entrance;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.control.Controls;
import com.talnora.os.control.EfunLoginUtil;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.PageContainer;
import com.talnora.os.ui.fragment.BindAccountFragment;
import com.talnora.os.ui.view.BindOrLogoutView;
import com.talnora.os.ui.view.widow.EfunWindowView;
import com.talnora.os.uicallback.EfunUICallBack;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

/**
 * Entry of the AE login: opens the login pages (PageContainer), keeps the last login for the other
 * features, logs out, and shows the account settings and the role banner.
 */
public class EfunLoginPlatform {

	/** The last login, for the ads wall, the platform and customer service. */
	public static String plat_uid = "";
	/**
	 * Set to empty, not null, here and again on logout, so readers never see null from this class.
	 */
	public static String plat_sign = "";
	public static String plat_timeStamp = "";
	public static String plat_loginType = "";

	private static EfunLoginPlatform efunLoginPlatform;
	private String roleName;

	public static EfunLoginPlatform getInstance() {
		if (efunLoginPlatform == null) {
			efunLoginPlatform = new EfunLoginPlatform();
		}
		return efunLoginPlatform;
	}

	/**
	 * Takes the settings the pages follow. The sign-in commands take their URLs from
	 * EfunDynamicUrl, so the given ones are not kept.
	 */
	public void init(Activity activity, String preferredUrl, String spareUrl) {
		Controls controls = Controls.instance();
		controls.setAssignLanguage(EfunResConfiguration.getSDKLanguage(activity));
		controls.setShowGoogleRecommend("Y".equalsIgnoreCase(EfunResourceUtil.findStringByName(activity, "efunGoogleRecommend")));
		// The constant is on the left, so a missing string gives false rather than an exception,
		// and "y" counts as well.
		controls.setUserSwitchEnable("Y".equalsIgnoreCase(EfunResourceUtil.findStringByName(activity, "IS_SHOW_LOGOUT")) ? 1 : 0);
	}

	/**
	 * Opens the login pages; the listener hears the result. The pages log in at once, without
	 * showing a page, with the given login type (mac, efun, fb, ...), or with none given after a
	 * login that was not logged out, with the stored type.
	 */
	public void login(Context context, String autoLoginType, OnEfunLoginListener listener) {
		Controls.instance().setContext(context);
		// Clears any 10005 left by an earlier container, so that the new one is not taken for an
		// auto-login.
		Controls.instance().setPlatformLoginType(0);
		// Set before the container starts, so that the listener is in place for its first result.
		SdkManager.setEfunLoginListener(listener);
		EfunLoginUtil loginUtil = EfunLoginUtil.getInstance();
		// The orders are given only once. After isValuation is set, later logins keep the same
		// places.
		if (loginUtil.getLoginBean(context) == null && TextUtils.isEmpty(loginUtil.isValuation)) {
			loginUtil.setDefaultLogin(context);
		}
		if (!TextUtils.isEmpty(autoLoginType)) {
			// The given type is stored, so a later login() without a type can auto-login with it
			// while the status stays 1.
			EfunDatabase.saveSimpleInfo(context, "Efun.db", "LOGIN_TYPE_KEY", autoLoginType);
			loginUtil.setAutoLogin(true);
		} else {
			String storedType = EfunDatabase.getSimpleString(context, "Efun.db", "LOGIN_TYPE_KEY");
			// Auto-login needs both a login that was not logged out (status 1) and a stored type.
			// If either is missing, the pages show.
			loginUtil.setAutoLogin(loginUtil.getLoginStatus(context) == 1 && !TextUtils.isEmpty(storedType));
		}
		// context should be an Activity. From other contexts, startActivity needs
		// FLAG_ACTIVITY_NEW_TASK, which is not set here.
		context.startActivity(new Intent(context, PageContainer.class));
	}

	/** Ends the login: the next login shows the pages again. */
	public void logout(Context context, EfunUICallBack.EfunUiLogoutCallBack callBack) {
		// Status 0 stops the next login() without a type from logging in automatically. The stored
		// login type is kept.
		EfunLoginUtil.getInstance().setLoginStatus(context, 0);
		EfunLoginUtil.getInstance().setAutoLogin(false);
		plat_uid = "";
		plat_sign = "";
		plat_timeStamp = "";
		plat_loginType = "";
		// callBack must not be null.
		callBack.callback();
	}

	/** The account settings: log out (the callback hears it) or bind the account. */
	public void accountSetting(final Activity activity, final EfunUICallBack.EfunUiLogoutCallBack callBack) {
		Controls.instance().setContext(activity);
		final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		BindOrLogoutView view = new BindOrLogoutView(activity);
		dialog.setContentView(view);
		view.getLogoutBtnBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissed first, so that the dialog is not left over the game while the logout
				// callback runs.
				dialog.dismiss();
				logout(activity, callBack);
			}
		});
		view.getBindBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				openBindPage(activity);
			}
		});
		view.getfinishAcconutBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/** Opens the login pages and puts the bind page on top once they show. */
	private void openBindPage(Activity activity) {
		final Application application = activity.getApplication();
		// The bind page can be added only once a PageContainer has resumed. The callback removes
		// itself on the first one, so later resumes add no second bind page.
		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityResumed(Activity resumed) {
				if (resumed instanceof PageContainer) {
					application.unregisterActivityLifecycleCallbacks(this);
					((PageContainer) resumed).addFragment(new BindAccountFragment(), "BIND");
				}
			}

			@Override
			public void onActivityCreated(Activity a, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityStarted(Activity a) {
			}

			@Override
			public void onActivityPaused(Activity a) {
			}

			@Override
			public void onActivityStopped(Activity a) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity a, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity a) {
			}
		});
		// Both are cleared so that the container shows its pages rather than logging in
		// automatically. The bind page is placed on top of those pages.
		Controls.instance().setPlatformLoginType(0);
		EfunLoginUtil.getInstance().setAutoLogin(false);
		// The callback is registered before this call, so the container's first resume is not
		// missed.
		activity.startActivity(new Intent(activity, PageContainer.class));
	}

	/** Called by the login pages after a login. */
	public void setLoginParams(Context context, String uid, String userName, String timeStamp, String sign, String loginType) {
		// context and userName are not kept.
		plat_uid = uid;
		plat_timeStamp = timeStamp;
		plat_sign = sign;
		plat_loginType = loginType;
	}

	/** Keeps the role the game plays with this user, for the role banner of the user's next login. */
	public void setShowRoldeParams(Activity activity, String uid, String roleName) {
		// One entry is kept per uid, and a later role for the same uid replaces it.
		EfunDatabase.saveSimpleInfo(activity, "Efun.db", "EFUN_ROLE_" + uid, roleName);
	}

	public String getShowRole(Context context, String uid) {
		return EfunDatabase.getSimpleString(context, "Efun.db", "EFUN_ROLE_" + uid);
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	/** The role banner with "switch account", over the game's screen. */
	public void showRoleView() {
		EfunWindowView.getInstances().createView();
	}
}
