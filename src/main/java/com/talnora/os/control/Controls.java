/*
 * Keeps one process-wide instance, reached through instance(), whose fields the login entry and
 * pages read and write instead of passing values along. EfunLoginPlatform.init fills the language,
 * the Google recommend flag and the logout switch from resources. Its login and accountSetting
 * methods store the calling context and reset the platform login type to 0 before starting
 * PageContainer. The other fields hold whatever their setters were last given, so a value stays
 * until it is overwritten, even after one container closes and the next one opens.
 */
package com.talnora.os.control;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.efun.EfunFacebookProxy;
import com.talnora.google.GoogleSignIn;
import com.talnora.os.bean.LanguageBean;
import com.talnora.os.ui.view.base.EfunTwitterButton;

/**
 * State the login pages share: the game's context, the sign-in helpers PageContainer builds, the
 * values a bind keeps across a sign-in, the register captcha and the settings the pages follow.
 */
public class Controls {

	/**
	 * Created on the first instance() call and never replaced afterwards, since nothing else
	 * assigns it.
	 */
	private static Controls controls;

	/** The game's screen, where the login starts and the role banner shows. */
	private Context context;
	/** The open PageContainer, for the VK sign-in. */
	private Activity activity;
	/**
	 * The SDK language from EfunResConfiguration, set in init; it stays empty until init runs.
	 */
	private String assignLanguage = "";
	private LanguageBean languageBean;
	/** How the container was opened; PageContainer sets 10005 for an auto-login. */
	private int platformLoginType;
	/**
	 * 1 when the IS_SHOW_LOGOUT string resource is "Y" in any letter case, otherwise 0; set in
	 * init.
	 */
	private int userSwitchEnable;
	/**
	 * True when the efunGoogleRecommend string resource is "Y" in any letter case; set in init.
	 */
	private boolean showGoogleRecommend;
	private boolean textViewColor;
	/** 1 asks a guest to bind after login; the sign-in server sets no such status in this build. */
	private int status;
	/** Phone login as the server says: 0 not said (the local efun_show_phone_login decides), 1 on, 2 off. */
	private int showPhoneLoginFromServer;

	private EfunFacebookProxy efunFacebookProxy;
	private GoogleSignIn googleSignIn;
	private EfunTwitterButton twitterLoginButton;

	/**
	 * The setters keep the caller's own array, not a copy, so later changes to that array show
	 * through the getters.
	 */
	private String[] googleVlues;
	private String[] twvalues;
	private String[] values;

	/**
	 * verCode and verCodeBitmap hold the current captcha as text and as a picture, and pages get a
	 * matching pair only when both are set together.
	 */
	private String verCode;
	private Bitmap verCodeBitmap;
	private boolean refresh;

	private boolean macLoginBackLogin;
	private boolean backPageContainerActivtiy;

	private int landscapeHeight;
	private int portraitHeight;

	/**
	 * Lazily creates the shared instance on first use, and every later call returns that same
	 * object, so a value set from one page is seen by all the others.
	 */
	public static Controls instance() {
		if (controls == null) {
			controls = new Controls();
		}
		return controls;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public String getAssignLanguage() {
		return assignLanguage;
	}

	public void setAssignLanguage(String assignLanguage) {
		this.assignLanguage = assignLanguage;
	}

	public LanguageBean getLanguageBean() {
		return languageBean;
	}

	public int getPlatformLoginType() {
		return platformLoginType;
	}

	public void setPlatformLoginType(int platformLoginType) {
		this.platformLoginType = platformLoginType;
	}

	public int getUserSwitchEnable() {
		return userSwitchEnable;
	}

	public void setUserSwitchEnable(int userSwitchEnable) {
		this.userSwitchEnable = userSwitchEnable;
	}

	public boolean getShowGoogleRecommend() {
		return showGoogleRecommend;
	}

	public void setShowGoogleRecommend(boolean showGoogleRecommend) {
		this.showGoogleRecommend = showGoogleRecommend;
	}

	public boolean getTextViewColor() {
		return textViewColor;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Returns the 0/1/2 code described on the field, not a boolean, despite the is prefix.
	 */
	public int isShowPhoneLoginFromServer() {
		return showPhoneLoginFromServer;
	}

	public EfunFacebookProxy getEfunFacebookProxy() {
		return efunFacebookProxy;
	}

	public void setEfunFacebookProxy(EfunFacebookProxy efunFacebookProxy) {
		this.efunFacebookProxy = efunFacebookProxy;
	}

	public GoogleSignIn getGoogleSignIn() {
		return googleSignIn;
	}

	public void setGoogleSignIn(GoogleSignIn googleSignIn) {
		this.googleSignIn = googleSignIn;
	}

	public EfunTwitterButton getTwitterLoginButton() {
		return twitterLoginButton;
	}

	public void setTwitterLoginButton(EfunTwitterButton twitterLoginButton) {
		this.twitterLoginButton = twitterLoginButton;
	}

	public String[] getGoogleVlues() {
		return googleVlues;
	}

	public void setGoogleVlues(String[] googleVlues) {
		this.googleVlues = googleVlues;
	}

	public String[] getTwvalues() {
		return twvalues;
	}

	public void setTwvalues(String[] twvalues) {
		this.twvalues = twvalues;
	}

	public String[] getValues() {
		return values;
	}

	public void setValues(String[] values) {
		this.values = values;
	}

	public String getVerCode() {
		return verCode;
	}

	public void setVerCode(String verCode) {
		this.verCode = verCode;
	}

	public Bitmap getVerCodeBitmap() {
		return verCodeBitmap;
	}

	public void setVerCodeBitmap(Bitmap verCodeBitmap) {
		this.verCodeBitmap = verCodeBitmap;
	}

	public boolean isRefresh() {
		return refresh;
	}

	public void setRefresh(boolean refresh) {
		this.refresh = refresh;
	}

	public boolean isMacLoginBackLogin() {
		return macLoginBackLogin;
	}

	public void setMacLoginBackLogin(boolean macLoginBackLogin) {
		this.macLoginBackLogin = macLoginBackLogin;
	}

	public boolean isBackPageContainerActivtiy() {
		return backPageContainerActivtiy;
	}

	public void setBackPageContainerActivtiy(boolean backPageContainerActivtiy) {
		this.backPageContainerActivtiy = backPageContainerActivtiy;
	}

	public int getLandscapeHeight() {
		return landscapeHeight;
	}

	public void setLandscapeHeight(int landscapeHeight) {
		this.landscapeHeight = landscapeHeight;
	}

	public int getPortraitHeight() {
		return portraitHeight;
	}

	public void setPortraitHeight(int portraitHeight) {
		this.portraitHeight = portraitHeight;
	}
}
