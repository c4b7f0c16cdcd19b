/*
 * Turns numbered SDK requests into asynchronous account commands such as login, registration,
 * binding and password recovery. sdkRequest stores the context and request in the inherited fields
 * tempContext and tempRequest and sets PageContainer.request_permission_function. For type 1 it
 * waits on a storage permission before calling repeatSdkRequest. repeatSdkRequest refreshes the
 * login URLs, the cached advertiser and partner names and the language, then splits the request's
 * content values by type and calls one helper. Each helper builds a command, attaches a localized
 * progress message, the language and both URLs, and queues it with EfunCommandExecute; its
 * callback parses the reply into LoginParameters and branches on the result code. Successful
 * logins and registrations all end in onFinishLogin, which stores the login type, hands the
 * parameters to EfunLoginPlatform, and notifies the login listener and sdkNotifyChange.
 */
package com.talnora.os.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.cipher.EfunCipher;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.EfunCommandExecute;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.PermissionUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.os.control.Controls;
import com.talnora.os.control.EfunLoginUtil;
import com.talnora.os.control.SdkManager;
import com.talnora.os.login.entrance.EfunLoginPlatform;
import com.talnora.os.ui.PageContainer;
import com.talnora.os.ui.fragment.BindAccountFragment;
import com.talnora.os.ui.fragment.EfunIndexFragment;
import com.talnora.os.ui.fragment.IndexFragment;
import com.talnora.os.utils.EfunHelper;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.execute.EfunBindCmd;
import com.talnora.platform.login.comm.execute.EfunChangePasswordCmd;
import com.talnora.platform.login.comm.execute.EfunForgetPasswordCmd;
import com.talnora.platform.login.comm.execute.EfunGetVerCodeCmd;
import com.talnora.platform.login.comm.execute.EfunGetVerificationCodeByPhoneCmd;
import com.talnora.platform.login.comm.execute.EfunThirdPlatLoginOrRegCmd2;
import com.talnora.platform.login.comm.execute.EfunUserLoginCmd;
import com.talnora.platform.login.comm.execute.EfunUserRegisterCmd;

/**
 * 提供給SDK方法監聽的
 */
public class SdkListener extends SdkManager {

	/**
	 * Controls.getUserSwitchEnable() must equal this value before a successful login or
	 * registration looks up a role name and shows the role view. It is public, static and not
	 * final, so any code can change it for every instance at once.
	 */
	public static int USERSWITCHENABLE = 1;
	/**
	 * Read from Efun.db under ADS_ADVERTISERS_NAME the first time it is empty, then kept; it is
	 * sent with the login, registration and bind commands.
	 */
	private String advertisersName;
	/**
	 * Read from Efun.db under ADS_PARTNER_NAME the first time it is empty, then kept; it travels
	 * with the same commands as advertisersName.
	 */
	private String partnerName;
	/**
	 * Lower-cased copy of paramLanguage, used as a prefix for string resource names such as
	 * language + "_progress_msg"; when it is empty, the unprefixed resource names are used
	 * instead.
	 */
	private String language;
	/**
	 * Language exactly as Controls.getAssignLanguage() returns it, passed unchanged to each
	 * command through setLanguage; refreshed on every repeatSdkRequest.
	 */
	private String paramLanguage;
	/**
	 * Primary and spare login URLs start empty and are overwritten only when EfunDynamicUrl
	 * returns a bean, so a null bean leaves the values from an earlier request in place.
	 */
	private String preferredUrl = "";
	private String sparedUrl = "";

	/**
	 * Entry point for every request. The context and request are stored in tempContext and
	 * tempRequest, and callbacks read tempRequest later (efunLogin and requestVercodeBitmap do). A
	 * new request therefore replaces what still-pending callbacks will see.
	 */
	@Override
	public void sdkRequest(Context context, Request request) {
		tempContext = context;
		tempRequest = request;
		int requestType = request.getRequestType();

		// Type 1 sets the permission function to 30 and type 9 sets it to 31; every other type
		// resets it to 0, so a value left by a previous request does not carry over.
		switch (requestType) {
		case 1:
			PageContainer.request_permission_function = 30;
			break;

		case 9:
			PageContainer.request_permission_function = 31;
			break;
		default:
			PageContainer.request_permission_function = 0;
			break;
		}
		EfunLogUtil.logI("requestType=" + requestType);
		// Only type 1 needs the storage permission. The context is cast to Activity, so it must be
		// one, and requestPermissions_STORAGE is called with request code 21; the request goes on
		// only when that returns true, and on false nothing is sent from here.
		if (requestType == 1) {
			if (PermissionUtil.requestPermissions_STORAGE((Activity) context, 21)) {
				repeatSdkRequest(context, request);
			}
		} else {
			repeatSdkRequest(context, request);
		}
	}

	/**
	 * Refreshes the shared state that every helper reads, then dispatches by type. The content
	 * values array must hold every index its case reads: four values for type 10, five for types
	 * 11, 14, 15 and 16. Otherwise an ArrayIndexOutOfBoundsException is thrown. Types with no case
	 * do nothing.
	 */
	@Override
	public void repeatSdkRequest(Context context, Request request) {
		UrlBean urls = EfunDynamicUrl.getUrlBean(context);
		if (urls != null) {
			preferredUrl = urls.getEfunLoginPreferredUrl();
			sparedUrl = urls.getEfunLoginSpareUrl();
		}
		// The names are loaded only while they are empty, so this instance does not pick up a
		// value written to Efun.db after the first non-empty read.
		if (TextUtils.isEmpty(advertisersName)) {
			advertisersName = EfunDatabase.getSimpleString(context,
					"Efun.db", "ADS_ADVERTISERS_NAME");
		}
		if (TextUtils.isEmpty(partnerName)) {
			partnerName = EfunDatabase.getSimpleString(context,
					"Efun.db", "ADS_PARTNER_NAME");
		}
		// getAssignLanguage must not return null, because toLowerCase is called on it directly.
		// For example, "zh_TW" gives language "zh_tw", and the progress resource name becomes
		// "zh_tw_progress_msg".
		paramLanguage = Controls.instance().getAssignLanguage();
		language = paramLanguage.toLowerCase();
		String[] values = request.getContentValues();
		switch (request.getRequestType()) {
		// 初始＿登入ＭＡＣ
		case 1:
			loginWithMac(context);
			break;

		// 請求獲取驗證碼
		case 23:
			requestVercodeBitmap(context);
			break;
		// 註冊
		case 10:
			// Only the account name is trimmed; the passwords and the email are passed on exactly
			// as typed.
			String account = values[0].trim();
			String pwd = values[1];
			String confirmPwd = values[2];
			String regestEmail = values[3];
			register(context, account, pwd, confirmPwd, regestEmail);
			break;
		// 登入
		case 6:
			String loginName = values[0].trim();
			String password = values[1];
			loginWithEfun(context, loginName, password);
			break;
		case 7:
			// Phone login joins the country code and number with a hyphen. For example, "1" and
			// "5550100" become "1-5550100", which efunLogin then treats as the user name.
			String countryCode = values[0].trim();
			String phoneNum = values[1].trim();
			String loginPwd = values[2];
			loginWithPhone(context, countryCode + "-" + phoneNum, loginPwd);
			break;
		// 重置密碼
		case 21:
			String username = values[0].trim();
			String password_old = values[1];
			String password_new = values[2];
			resetPassword(context, username, password_old, password_new);
			break;
		// 找回密碼
		case 8:
			String account_name = values[0].trim();
			String emailAddr = values[1];
			retrievePassword(context, account_name, emailAddr);
			break;
		// 綁定賬號
		case 9:
			// Binding the device uses mapping token "mac", with the local MAC address as the id
			// that gets bound to the new account.
			account = values[0].trim();
			pwd = values[1];
			confirmPwd = values[2];
			regestEmail = values[3];
			bindAccount(context, "mac",
					EfunLocalUtil.getLocalMacAddress(context), account, pwd,
					confirmPwd, regestEmail);
			break;
		// FB登入
		case 3:
			String plat_fb_id = values[0];
			loginWithFacebook(context, plat_fb_id);
			break;

		// VK登入
		case 5:
			String plat_vk_id = values[0];
			loginWithVK(context, plat_vk_id);
			break;

		// twitter登入
		case 4:
			String plat_twitter_id = values[0];
			loginWithTwitter(context, plat_twitter_id);
			break;
		// google登入
		case 2:
			String plat_google_id = values[0];
			loginWithGoolge(context, plat_google_id);
			break;
		// Types 11, 14, 15 and 16 share one layout: the account fields are in values[0..3] and the
		// platform id is in values[4]. They are bound under the tags "fb", "google", "twitter" and
		// "vk" respectively.
		case 11:
			account = values[0].trim();
			pwd = values[1];
			confirmPwd = values[2];
			regestEmail = values[3];
			plat_fb_id = values[4];
			bindAccount(context, "fb", plat_fb_id, account, pwd, confirmPwd,
					regestEmail);
			break;
		case 14:
			account = values[0].trim();
			pwd = values[1];
			confirmPwd = values[2];
			regestEmail = values[3];
			plat_fb_id = values[4];
			bindAccount(context, "google", plat_fb_id, account, pwd,
					confirmPwd, regestEmail);
			break;
		case 15:
			account = values[0].trim();
			pwd = values[1];
			confirmPwd = values[2];
			regestEmail = values[3];
			plat_fb_id = values[4];
			bindAccount(context, "twitter", plat_fb_id, account, pwd,
					confirmPwd, regestEmail);
			break;

		case 16:
			account = values[0].trim();
			pwd = values[1];
			confirmPwd = values[2];
			regestEmail = values[3];
			plat_fb_id = values[4];

			bindAccount(context, "vk", plat_fb_id, account, pwd, confirmPwd,
					regestEmail);
			break;

		// Unlike types 26 and 24, phone registration does not trim the country code or the number
		// before joining them with "-".
		case 13:
			countryCode = values[0];
			phoneNum = values[1];
			String verificationCode = values[2];
			String password_ = values[3];
			phoneRegister(context, countryCode + "-" + phoneNum, password_,
					verificationCode, advertisersName, partnerName,
					"android");
			break;
		// Type 26 asks for a verification code for the joined phone number; type 24 later sends
		// that code back together with the same joined number to recover the password.
		case 26:
			countryCode = values[0].trim();
			phoneNum = values[1].trim();
			efunPhoneGetVerificationCode(context, countryCode + "-" + phoneNum);
			break;
		case 24:
			countryCode = values[0].trim();
			phoneNum = values[1].trim();
			verificationCode = values[2];
			efunPhoneRetrievePassword(context, countryCode + "-" + phoneNum,
					verificationCode);
			break;
		// Type 25 calls efunResetPassword directly; type 21 reaches the same command through
		// resetPassword.
		case 25:
			account_name = values[0].trim();
			String oldPwd = values[1];
			String newPwd = values[2];
			efunResetPassword(context, account_name, oldPwd, newPwd);
			break;

		// Type 30 sends no command. It builds LoginParameters with code "1101", calls
		// sdkNotifyChange with null, and hands the parameters to the login listener only if one is
		// set.
		case 30:
			LoginParameters loginParameters = new LoginParameters();
			loginParameters.setCode("1101");
			sdkNotifyChange(null);
			if(getEfunLoginListener()!=null)
			getEfunLoginListener().onFinishLoginProcess(loginParameters);
			break;
		}
	}

	/**
	 * Queues a verification-code request for a "country-number" string. The server message is
	 * toasted for every parsed reply that has a code, and code "1000" only adds a log line. If the
	 * reply cannot be parsed, or its code is empty, the generic network error is shown instead.
	 */
	private void efunPhoneGetVerificationCode(final Context mContext,
			String countryCodePhoneNum) {
		EfunGetVerificationCodeByPhoneCmd efunCommon = new EfunGetVerificationCodeByPhoneCmd(
				mContext, countryCodePhoneNum);
		
		// The progress text comes from the language-prefixed resource when a language is set: "en"
		// reads "en_progress_msg", and an empty language reads "progress_msg". Every command
		// helper below repeats this same choice.
		String msg = null;
		if (!TextUtils.isEmpty(language)) {
			msg = EfunResourceUtil.findStringByName(mContext, language
					+ "_progress_msg");
		} else {
			msg = EfunResourceUtil.findStringByName(mContext,
					"progress_msg");
		}
		
		efunCommon.setCommandMsg(msg);
		efunCommon.setLanguage(paramLanguage);
		// Both URLs come from the last repeatSdkRequest, so every helper relies on that method
		// having run first in the same request.
		efunCommon.setPreferredUrl(preferredUrl);
		efunCommon.setSparedUrl(sparedUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {
			public void cmdCallBack(EfunCommand command) {
				try {
					String response = command.getResponse();
					LoginParameters loginParameters = EfunHelper
							.StrToLoginParameters(response);
					if (loginParameters != null
							&& !"".equals(loginParameters.getCode())) {
						String resultCode = loginParameters.getCode();
						String resultMessage = loginParameters.getMessage();
						Toast.makeText(mContext, resultMessage,
								Toast.LENGTH_SHORT).show();
						if ("1000".equals(resultCode)) {
							// 獲取驗證碼成功
							EfunLogUtil.logI("獲取驗證碼成功");
						}
					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// asynExecute returns before the reply arrives and the callback runs later, so nothing
		// after this call can depend on the result.
		EfunCommandExecute.getInstance().asynExecute(
				mContext, efunCommon);
	}

	/**
	 * Phone login reuses the account-login command. efunLogin tells the two apart only at reply
	 * time, by tempRequest's type, where 7 means phone.
	 */
	private void loginWithPhone(Context context, String countryCodePhoneNum,
			String password) {
		efunLogin(context, countryCodePhoneNum, password, advertisersName,
				partnerName);
	}

	private void loginWithEfun(Context context, String username, String password) {
		efunLogin(context, username, password, advertisersName, partnerName);

	}

	/**
	 * The device's MAC address serves as the platform id, under tag "mac" and platform "android";
	 * the reply handling for this tag includes a bind prompt.
	 */
	private void loginWithMac(Context context) {
		efunThirdPlatformLoginOrReg(context,
				EfunLocalUtil.getLocalMacAddress(context), advertisersName,
				partnerName, "android", "mac");
	}

	/**
	 * The social logins below follow the same path as loginWithMac, each with the id passed in and
	 * its own tag: "fb", "vk", "twitter" or "google".
	 */
	private void loginWithFacebook(Context context, String plat_fb_id) {
		efunThirdPlatformLoginOrReg(context, plat_fb_id, advertisersName,
				partnerName, "android", "fb");
	}

	private void loginWithVK(Context context, String vkId) {
		efunThirdPlatformLoginOrReg(context, vkId, advertisersName,
				partnerName, "android", "vk");
	}

	private void loginWithTwitter(Context context, String twitterId) {
		efunThirdPlatformLoginOrReg(context, twitterId, advertisersName,
				partnerName, "android",
				"twitter");
	}

	private void loginWithGoolge(Context context, String googleId) {
		efunThirdPlatformLoginOrReg(context, googleId, advertisersName,
				partnerName, "android",
				"google");
	}

	/**
	 * Registration sends platform "android". The image verification code is not a parameter here;
	 * efunRegister reads it from Controls.
	 */
	private void register(Context context, String account, String pwd,
			String confirmPwd, String regestEmail) {
		efunRegister(context, account, pwd, regestEmail,
				advertisersName, partnerName, "android");

	}

	private void resetPassword(Context context, String username,
			String oldPwd, String newPwd) {
		efunResetPassword(context, username, oldPwd, newPwd);
	}

	private void retrievePassword(Context context, String accountname,
			String emailAddr) {
		efunRetrievePassword(context, accountname, emailAddr);
	}

	/**
	 * Maps the positional values onto efunBindMacOrAccount. mapping_token becomes the platform
	 * tag, token_id the id being bound, and login_pwd_new carries the first password the user
	 * entered.
	 */
	private void bindAccount(Context context, String mapping_token,
			String token_id, String account_name, String login_pwd_new,
			String login_pwd, String email_addr) {
		efunBindMacOrAccount(context, token_id, account_name, login_pwd_new,
				email_addr, mapping_token, "android",
				advertisersName, partnerName);
	}

	/**
	 * 將mac或第三方平台賬號綁定到efun賬號，成功後保存登錄數據
	 * 
	 * @param thirdPlateId
	 *            mac或者是第三方平台的用户id
	 * @param name
	 *            用户名
	 * @param password
	 *            用户密码
	 * @param mapping_token
	 *            第三方平台
	 * @param fp
	 *            移动平台
	 * @param advertisersName
	 *            广告商
	 * @param PARTNERNAME
	 *            合作伙伴
	 */
	private void efunBindMacOrAccount(final Context mContext,
			String thirdPlateId, final String name, final String password,
			String email_addr, final String mapping_token, final String fp,
			final String advertisersName, final String PARTNERNAME) {

		// Both the platform id and the account name go through EfunHelper.getUserName before they
		// are sent, while the username saved locally on success is the raw name.
		EfunBindCmd efunCommon = new EfunBindCmd(mContext,
				EfunHelper.getUserName(mContext, thirdPlateId),
				EfunHelper.getUserName(mContext, name), password, email_addr,
				mapping_token, fp, advertisersName, PARTNERNAME);
		
		// The progress text is chosen the same way as in efunPhoneGetVerificationCode.
		String msg = null;
		if (!TextUtils.isEmpty(language)) {
			msg = EfunResourceUtil.findStringByName(mContext, language
					+ "_progress_msg");
		} else {
			msg = EfunResourceUtil.findStringByName(mContext,
					"progress_msg");
		}
		
		efunCommon.setCommandMsg(msg);
		efunCommon.setLanguage(paramLanguage);
		efunCommon.setPreferredUrl(preferredUrl);
		efunCommon.setSparedUrl(sparedUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {
			public void cmdCallBack(EfunCommand command) {
				try {

					String response = command.getResponse();
					LoginParameters loginParameters = EfunHelper
							.StrToLoginParameters(response);
					if (loginParameters != null
							&& !"".equals(loginParameters.getCode())) {
						String resultCode = loginParameters.getCode();
						String resultMessage = loginParameters.getMessage();
						// On code "1000", the raw name and password are encrypted with EfunCipher
						// and saved under LOGIN_USERNAME and LOGIN_PASSWORD before sdkNotifyChange
						// runs. The server message is toasted after that for any parsed code,
						// success or not.
						if ("1000".equals(resultCode)) {// 綁定成功
							// 保存登錄數據
							EfunDatabase.saveSimpleInfo(mContext,
									"Efun.db",
									"LOGIN_USERNAME", EfunCipher.encryptEfunData(name));
							EfunDatabase.saveSimpleInfo(mContext,
									"Efun.db",
									"LOGIN_PASSWORD", EfunCipher.encryptEfunData(password));
							sdkNotifyChange(resultCode);
						}
						Toast.makeText(mContext, resultMessage,
								Toast.LENGTH_LONG).show();
					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(
				mContext, efunCommon);
	}

	/**
	 * Only the user name goes through getUserName; the old and new passwords are sent as given.
	 * The toast comes first, and then code "1000" triggers sdkNotifyChange.
	 */
	private void efunResetPassword(final Context mContext, String userName,
			String password, String newPassword) {
		EfunChangePasswordCmd efunCommon = new EfunChangePasswordCmd(mContext,
				EfunHelper.getUserName(mContext, userName), password,
				newPassword);
		String msg = null;
		if (!TextUtils.isEmpty(language)) {
			msg = EfunResourceUtil.findStringByName(mContext, language
					+ "_progress_msg");
		} else {
			msg = EfunResourceUtil.findStringByName(mContext,
					"progress_msg");
		}
		efunCommon.setCommandMsg(msg);
		efunCommon.setLanguage(paramLanguage);
		efunCommon.setPreferredUrl(preferredUrl);
		efunCommon.setSparedUrl(sparedUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {
			public void cmdCallBack(EfunCommand command) {
				try {
					String response = command.getResponse();
					LoginParameters loginParameters = EfunHelper
							.StrToLoginParameters(response);
					if (loginParameters != null
							&& !"".equals(loginParameters.getCode())) {
						String resultCode = loginParameters.getCode();
						String resultMessage = loginParameters.getMessage();
						Toast.makeText(mContext, resultMessage,
								Toast.LENGTH_SHORT).show();
						if ("1000".equals(resultCode)) {
							// 重設密碼成功
							sdkNotifyChange(resultCode);
						}
					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(
				mContext, efunCommon);
	}

	/**
	 * efun賬號或手機號登錄
	 * 
	 * @param userName 用户名或者手机号
	 * @param password 用户密码
	 * @param advertisersName 广告商
	 * @param partnerName 合作伙伴
	 */
	private void efunLogin(final Context mContext, final String userName,
			final String password, final String advertisersName,
			final String partnerName) {
		// userName may be an account name or a joined "country-number" phone string. getUserName
		// normalizes it for the command, but onFinishLogin receives the raw value.
		EfunUserLoginCmd efunCommon = new EfunUserLoginCmd(mContext,
				EfunHelper.getUserName(mContext, userName), password,
				advertisersName, partnerName);

		String msg = null;
		if (!TextUtils.isEmpty(language)) {
			msg = EfunResourceUtil.findStringByName(mContext, language
					+ "_progress_msg");
		} else {
			msg = EfunResourceUtil.findStringByName(mContext,
					"progress_msg");
		}

		efunCommon.setCommandMsg(msg);
		efunCommon.setLanguage(paramLanguage);
		efunCommon.setPreferredUrl(preferredUrl);
		efunCommon.setSparedUrl(sparedUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {
			public void cmdCallBack(EfunCommand command) {
				try {
					String response = command.getResponse();
					LoginParameters loginParameters = EfunHelper
							.StrToLoginParameters(response);
					// Unlike most callbacks here, this one also rejects a null code, so a reply
					// without a code goes to the network-error path rather than the failure
					// branch.
					if (loginParameters != null
							&& loginParameters.getCode() != null
							&& !"".equals(loginParameters.getCode())) {
						String resultCode = loginParameters.getCode();
						String resultMessage = loginParameters.getMessage();
						if ("1000".equals(resultCode)) {// 使用游戏身份用户登录成功
							// When user switching is enabled, a non-empty role name stored for
							// this user id is set and its view is shown before onFinishLogin. An
							// empty role name skips the view, and the login still completes.
							if (USERSWITCHENABLE == Controls.instance()
									.getUserSwitchEnable()) {
								String roleName = EfunLoginPlatform
										.getInstance().getShowRole(mContext,
												loginParameters.getUserId() + "");
								if (!TextUtils.isEmpty(roleName)) {
									EfunLoginPlatform.getInstance()
											.setRoleName(roleName);
									EfunLoginPlatform.getInstance()
											.showRoleView();
								}
							}
							// The login type is read from tempRequest when the reply arrives: type
							// 7 stores "phone" and anything else stores "efun". tempRequest must
							// therefore still be the request that started this login.
							if (tempRequest.getRequestType() == 7) {
								onFinishLogin(mContext, loginParameters,
										resultCode, userName, "phone");
							} else {
								onFinishLogin(mContext, loginParameters,
										resultCode, userName, "efun");
							}

						} else { // 登录失败
							// A failed login shows the server message. For an auto-login, the flag
							// is cleared first so a later failure does not redirect again, and the
							// context, which must be a PageContainer, shows the index page from
							// getFragmentAfterLoginFail under tag "INDEX".
							Toast.makeText(mContext, resultMessage,
									Toast.LENGTH_LONG).show();
							// 如果是自动登录，则自动跳转到首页
							if (EfunLoginUtil.getInstance().isAutoLogin()) {
								EfunLoginUtil.getInstance().setAutoLogin(false);
								((PageContainer) mContext).addFragment(
										getFragmentAfterLoginFail(mContext),
										"INDEX");
							}
						}
					} else { // 服务器非正常返回
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(
				mContext, efunCommon);
	}

	/**
	 * Chooses the index page from the server setting. 1 gives IndexFragment; 2 and any unknown
	 * value give EfunIndexFragment; 0 defers to the local string resource efun_show_phone_login,
	 * where "Y" gives IndexFragment regardless of case or surrounding spaces. For example, setting
	 * 0 with a resource value of " y " yields IndexFragment.
	 */
	public Fragment getFragmentAfterLoginFail(final Context mContext) {
		Fragment fragment;
		switch (Controls.instance().isShowPhoneLoginFromServer()) {
		case 0:// 如果為0，則服務端沒有配置，從本地資源裏面讀
			String isShowPhoneLoginFromLocal = EfunResourceUtil.findStringByName(
					mContext, "efun_show_phone_login");
			// trim is called directly on the looked-up value, so a null from findStringByName
			// would throw NullPointerException here.
			if (isShowPhoneLoginFromLocal.trim().equalsIgnoreCase("Y")) {
				fragment = new IndexFragment();
			} else {
				fragment = new EfunIndexFragment();
			}
			break;
		case 1:// 如果為1，則顯示手機登陸
			fragment = new IndexFragment();
			break;
		case 2:// 如果為2，則不顯示手機登陸
			fragment = new EfunIndexFragment();
			break;
		default:
			fragment = new EfunIndexFragment();
			break;
		}
		return fragment;
	}

	/**
	 * 第三方平台登录或注冊
	 * 
	 * @param thirdPlateId
	 *            mac地址或者是第三方平台的用户id
	 * @param advertisersName
	 *            广告商
	 * @param partnerName
	 *            合作伙伴
	 * @param platForm
	 *            平台
	 * @param thirdPlate
	 *            mac或者是fb,vk,twitter或google
	 */
	private void efunThirdPlatformLoginOrReg(final Context mContext,
			final String thirdPlateId, final String advertisersName,
			final String partnerName, final String platForm,
			final String thirdPlate) {
		// The app business id list stored in Efun.db under EFUN_APP_BUSINESS_IDS is sent with
		// every third-party login or registration.
		String apps = EfunDatabase.getSimpleString(mContext,
				"Efun.db", "EFUN_APP_BUSINESS_IDS");
		EfunThirdPlatLoginOrRegCmd2 efunCommon = new EfunThirdPlatLoginOrRegCmd2(
				mContext, thirdPlateId, advertisersName, partnerName, platForm,
				thirdPlate, apps);
		String msg = null;
		if (!TextUtils.isEmpty(language)) {
			msg = EfunResourceUtil.findStringByName(mContext, language
					+ "_progress_msg");
		} else {
			msg = EfunResourceUtil.findStringByName(mContext,
					"progress_msg");
		}
		efunCommon.setCommandMsg(msg);
		efunCommon.setLanguage(paramLanguage);
		efunCommon.setPreferredUrl(preferredUrl);
		efunCommon.setSparedUrl(sparedUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {
			public void cmdCallBack(EfunCommand command) {
				try {
					String response = command.getResponse();
					LoginParameters loginParameters = EfunHelper
							.StrToLoginParameters(response);
					// Replies are handled in two branches. Tag "mac" gets the bind prompt and a
					// separate "1010" case, and every other tag shares plain success and failure
					// handling. In both branches, codes "1000" and "1006" count as a successful
					// login.
					if (thirdPlate.equals("mac")) {// 第三方平台是Mac
						if (loginParameters != null
								&& !TextUtils.isEmpty(loginParameters.getCode())) {
							String resultCode = loginParameters.getCode();
							String resultMessage = loginParameters.getMessage();
							if ("1000".equals(resultCode) // 使用MAC登录成功
									|| "1006"
											.equals(resultCode)) {
								// With status 1, a dialog offers two choices. The neutral button
								// finishes the login through onFinishLogin; the positive button
								// opens BindAccountFragment under tag "BIND" without finishing the
								// login. The role view is never shown on this path.
								if (Controls.instance().getStatus() == 1) {// 狀態為1時提示綁定賬號
									// The dialog texts are read only with the language prefix;
									// unlike the progress text, there is no unprefixed fallback
									// when language is empty.
									String playnew = EfunResourceUtil
											.findStringByName(mContext, language
													+ "_button_mac");
									String button_bind_mac_btn = EfunResourceUtil
											.findStringByName(mContext, language
													+ "_button_bind_mac_btn");
									String toast_bind_account = EfunResourceUtil
											.findStringByName(mContext, language
													+ "_toast_bind_account");

									AlertDialog.Builder ab = new AlertDialog.Builder(mContext);
									// The dialog cannot be cancelled, so it closes only through
									// one of its two buttons, each of which dismisses it before
									// acting.
									ab.setCancelable(false);
									ab.setMessage(toast_bind_account);
									ab.setNeutralButton(playnew,
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog
															.dismiss();
													onFinishLogin(mContext,
															loginParameters,
															resultCode,
															thirdPlateId,
															thirdPlate);
												}
											})
											.setPositiveButton(
													button_bind_mac_btn,
													new DialogInterface.OnClickListener() {
														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															dialog
																	.dismiss();
															((PageContainer) mContext)
																	.addFragment(
																			new BindAccountFragment(),
																			"BIND");
														}
													});
									ab.create().show();

								} else {
									if (USERSWITCHENABLE == Controls.instance()
											.getUserSwitchEnable()) {
										String roleName = EfunLoginPlatform
												.getInstance().getShowRole(
														mContext,
														loginParameters
																.getUserId()
																+ "");
										if (!TextUtils.isEmpty(roleName)) {
											EfunLoginPlatform.getInstance()
													.setRoleName(roleName);
											EfunLoginPlatform.getInstance()
													.showRoleView();
										}
									}
									onFinishLogin(mContext, loginParameters,
											resultCode, thirdPlateId, thirdPlate);
								}
							} else if ("1010"
									.equals(resultCode)) {
								// Code "1010" sets the mac-login-back-login flag in Controls and
								// goes straight to the bind page, with no toast and no
								// onFinishLogin.
								Controls.instance().setMacLoginBackLogin(true);
								((PageContainer) mContext).addFragment(
										new BindAccountFragment(), "BIND");
							}

							else { // 登录失败
								Toast.makeText(mContext, resultMessage,
										Toast.LENGTH_LONG).show();
								// 如果是自动登录，则自动跳转到首页
								if (EfunLoginUtil.getInstance().isAutoLogin()) {
									EfunLoginUtil.getInstance().setAutoLogin(
											false);
									((PageContainer) mContext).addFragment(
											getFragmentAfterLoginFail(mContext),
											"INDEX");
								}
							}
						} else { // 服务器非正常返回
							showToastSysError(mContext);
						}
					} else {

						// Non-mac tags get the same success, role-view and failure handling as
						// efunLogin, and the platform id and tag are passed on to onFinishLogin as
						// the name and login type.
						if (loginParameters != null
								&& !TextUtils.isEmpty(loginParameters.getCode())) {
							String resultCode = loginParameters.getCode();
							String resultMessage = loginParameters.getMessage();
							if ("1000".equals(resultCode)// 登录成功
									|| "1006"
											.equals(resultCode)) {
								if (USERSWITCHENABLE == Controls.instance()
										.getUserSwitchEnable()) {
									String roleName = EfunLoginPlatform
											.getInstance().getShowRole(mContext,
													loginParameters.getUserId() + "");
									if (!TextUtils.isEmpty(roleName)) {
										EfunLoginPlatform.getInstance()
												.setRoleName(roleName);
										EfunLoginPlatform.getInstance()
												.showRoleView();
									}
								}
								onFinishLogin(mContext, loginParameters,
										resultCode, thirdPlateId, thirdPlate);
							} else { // 登录失败
								Toast.makeText(mContext, resultMessage,
										Toast.LENGTH_LONG).show();
								// 如果是自动登录，则自动跳转到首页
								if (EfunLoginUtil.getInstance().isAutoLogin()) {
									EfunLoginUtil.getInstance().setAutoLogin(
											false);
									((PageContainer) mContext).addFragment(
											getFragmentAfterLoginFail(mContext),
											"INDEX");
								}
							}
						} else { // 服务器非正常返回
							showToastSysError(mContext);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(
				mContext, efunCommon);
	}

	/**
	 * Recovers a password by account and email. getUserName normalizes the account; code "1000"
	 * calls sdkNotifyChange before the server message is toasted.
	 */
	private void efunRetrievePassword(final Context mContext, String userName,
			String email) {
		EfunForgetPasswordCmd efunCommon = new EfunForgetPasswordCmd(mContext,
				EfunHelper.getUserName(mContext, userName), email);
		String msg = null;
		if (!TextUtils.isEmpty(language)) {
			msg = EfunResourceUtil.findStringByName(mContext, language
					+ "_progress_msg");
		} else {
			msg = EfunResourceUtil.findStringByName(mContext,
					"progress_msg");
		}
		efunCommon.setCommandMsg(msg);
		efunCommon.setLanguage(paramLanguage);
		efunCommon.setPreferredUrl(preferredUrl);
		efunCommon.setSparedUrl(sparedUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {
			public void cmdCallBack(EfunCommand command) {
				try {

					String response = command.getResponse();
					LoginParameters loginParameters = EfunHelper
							.StrToLoginParameters(response);
					if (loginParameters != null
							&& !"".equals(loginParameters.getCode())) {
						String resultCode = loginParameters.getCode();
						String resultMessage = loginParameters.getMessage();
						if ("1000"
								.equals(resultCode)) {// 取回密碼成功
							sdkNotifyChange(resultCode);
						}
						Toast.makeText(mContext, resultMessage,
								Toast.LENGTH_SHORT).show();
					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(
				mContext, efunCommon);
	}

	private void efunPhoneRetrievePassword(final Context mContext,
			String countryCodePhoneNum, String verificationCode) {
		// Phone recovery uses the four-string constructor with an empty account and empty email.
		// The joined phone string and the verification code go in the last two positions.
		EfunForgetPasswordCmd efunCommon = new EfunForgetPasswordCmd(mContext,
				"", "", countryCodePhoneNum, verificationCode);
		String msg = null;
		if (!TextUtils.isEmpty(language)) {
			msg = EfunResourceUtil.findStringByName(mContext, language
					+ "_progress_msg");
		} else {
			msg = EfunResourceUtil.findStringByName(mContext,
					"progress_msg");
		}
		efunCommon.setCommandMsg(msg);
		efunCommon.setLanguage(paramLanguage);
		efunCommon.setPreferredUrl(preferredUrl);
		efunCommon.setSparedUrl(sparedUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {
			public void cmdCallBack(EfunCommand command) {
				try {

					String response = command.getResponse();
					LoginParameters loginParameters = EfunHelper
							.StrToLoginParameters(response);
					if (loginParameters != null
							&& !"".equals(loginParameters.getCode())) {
						String resultCode = loginParameters.getCode();
						String resultMessage = loginParameters.getMessage();
						Toast.makeText(mContext, resultMessage,
								Toast.LENGTH_SHORT).show();
						if ("1000"
								.equals(resultCode)) {// 取回密碼成功
							sdkNotifyChange(resultCode);
						}
					} else {
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(
				mContext, efunCommon);
	}

	private void efunRegister(final Context mContext, String userName,
			String password, String email, String advertisersName,
			String partnerName, String platform) {
		// The image verification code comes from Controls.getVerCode(), so it must be stored there
		// before a type 10 request arrives. Unlike login, the user name is sent here without
		// passing through getUserName.
		EfunUserRegisterCmd efunCommon = new EfunUserRegisterCmd(mContext,
				userName, password, email, advertisersName, partnerName,
				platform, Controls.instance().getVerCode());
		String msg = null;
		if (!TextUtils.isEmpty(language)) {
			msg = EfunResourceUtil.findStringByName(mContext, language
					+ "_progress_msg");
		} else {
			msg = EfunResourceUtil.findStringByName(mContext,
					"progress_msg");
		}
		efunCommon.setCommandMsg(msg);
		efunCommon.setLanguage(paramLanguage);
		efunCommon.setPreferredUrl(preferredUrl);
		efunCommon.setSparedUrl(sparedUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {
			public void cmdCallBack(EfunCommand command) {
				try {
					String response = command.getResponse();
					LoginParameters loginParameters = EfunHelper
							.StrToLoginParameters(response);
					if (loginParameters != null
							&& !"".equals(loginParameters.getCode())) {
						String resultCode = loginParameters.getCode();
						String resultMessage = loginParameters.getMessage();
						if ("1000".equals(resultCode)) {// 注冊成功
							if (USERSWITCHENABLE == Controls.instance()
									.getUserSwitchEnable()) {
								String roleName = EfunLoginPlatform
										.getInstance().getShowRole(mContext,
												loginParameters.getUserId() + "");
								if (!TextUtils.isEmpty(roleName)) {
									EfunLoginPlatform.getInstance()
											.setRoleName(roleName);
									EfunLoginPlatform.getInstance()
											.showRoleView();
								}
							}
							onFinishLogin(mContext, loginParameters, resultCode,
									userName, "efun");
						} else if ("1022"
								.equals(resultCode)) {
							// 驗證碼錯誤，重新獲取驗證碼圖片
							if (Controls.instance().isRefresh()) {
								// For code "1022", the message is toasted only while Controls'
								// refresh flag is set, and the flag is then cleared, so repeated
								// "1022" replies toast once until the flag is set again. A new
								// image is requested every time.
								Controls.instance().setRefresh(false);
								Toast.makeText(mContext, resultMessage,
										Toast.LENGTH_SHORT).show();
							}
							requestVercodeBitmap(mContext);
						} else{
							// 其他返回
							Toast.makeText(mContext, resultMessage,
									Toast.LENGTH_SHORT).show();
						}
					} else { // 服务器非正常返回
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(
				mContext, efunCommon);
	}

	private void phoneRegister(final Context mContext,
			final String countryCodePhoneNum, String password,
			String verificationCode, String advertisersName,
			String partnerName, String platform) {
		// Phone registration sends an empty account and empty email, with the joined phone string
		// and the verification code last. On success, the login finishes with type "phone" and the
		// phone string as the name.
		EfunUserRegisterCmd efunCommon = new EfunUserRegisterCmd(mContext, "",
				password, "", advertisersName, partnerName, platform,
				countryCodePhoneNum, verificationCode);
		String msg = null;
		if (!TextUtils.isEmpty(language)) {
			msg = EfunResourceUtil.findStringByName(mContext, language
					+ "_progress_msg");
		} else {
			msg = EfunResourceUtil.findStringByName(mContext,
					"progress_msg");
		}
		efunCommon.setCommandMsg(msg);
		efunCommon.setLanguage(paramLanguage);
		efunCommon.setPreferredUrl(preferredUrl);
		efunCommon.setSparedUrl(sparedUrl);
		efunCommon.setCallback(new EfunCommandCallBack() {
			public void cmdCallBack(EfunCommand command) {
				try {
					String response = command.getResponse();
					LoginParameters loginParameters = EfunHelper
							.StrToLoginParameters(response);
					if (loginParameters != null
							&& !"".equals(loginParameters.getCode())) {
						String resultCode = loginParameters.getCode();
						String resultMessage = loginParameters.getMessage();
						if ("1000".equals(resultCode)) {// 注冊成功
							if (USERSWITCHENABLE == Controls.instance()
									.getUserSwitchEnable()) {
								String roleName = EfunLoginPlatform
										.getInstance().getShowRole(mContext,
												loginParameters.getUserId() + "");
								if (!TextUtils.isEmpty(roleName)) {
									EfunLoginPlatform.getInstance()
											.setRoleName(roleName);
									EfunLoginPlatform.getInstance()
											.showRoleView();
								}
							}
							onFinishLogin(mContext, loginParameters, resultCode,
									countryCodePhoneNum, "phone");
						} else {
							// 其他返回
							Toast.makeText(mContext, resultMessage,
									Toast.LENGTH_SHORT).show();
						}
					} else { // 服务器非正常返回
						showToastSysError(mContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(
				mContext, efunCommon);
	}

	/**
	 * Fetches the verification image, decodes the raw bytes and stores the Bitmap in Controls,
	 * then calls inValidate(true) on the current tempRequest's callback, if it has one. No
	 * progress text, language or URLs are set on this command.
	 */
	private void requestVercodeBitmap(final Context cxt) {
		EfunGetVerCodeCmd getVerCodeCmd = new EfunGetVerCodeCmd(cxt);
		getVerCodeCmd.setCallback(new EfunCommandCallBack() {
			@Override
			public void cmdCallBack(EfunCommand command) {
				byte[] data = command.getRawResponseData();
				try {
					// A null byte array throws inside the try, and the exception is only printed.
					// Empty data is skipped without calling back. decodeByteArray returns null for
					// bytes that are not an image, and that null is stored as it is.
					if (data.length > 0) {
						Bitmap verCode = BitmapFactory.decodeByteArray(data, 0,
								data.length);
						Controls.instance().setVerCodeBitmap(verCode);
						if (tempRequest.getRequestCallBack() != null) {
							tempRequest.getRequestCallBack().inValidate(true);
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		EfunCommandExecute.getInstance().asynExecute(cxt, getVerCodeCmd);
	}

	/**
	 * Shared handler for replies that cannot be parsed or that lack a code. It toasts the network
	 * timeout text, using the same prefix fallback as the progress text, and for an auto-login
	 * clears the flag and shows the index page, the same recovery the failure branches use.
	 */
	private void showToastSysError(Context mContext) {
		String msg = null;
		if (!TextUtils.isEmpty(language)) {
			msg = EfunResourceUtil.findStringByName(mContext, language
					+ "_notify_internet_time_out");
		} else {
			msg = EfunResourceUtil.findStringByName(mContext,
					"notify_internet_time_out");
		}
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
		// 如果是自动登录，则自动跳转到首页
		if (EfunLoginUtil.getInstance().isAutoLogin()) {
			EfunLoginUtil.getInstance().setAutoLogin(false);
			((PageContainer) mContext).addFragment(
					getFragmentAfterLoginFail(mContext), "INDEX");
		}
	}

	/**
	 * Always returns null, so callers get no clause text from this listener.
	 */
	@Override
	public String sdkClauseContent(Context context) {
		return null;
	}
	
	// 登入成功后保存資料並通知登入回調
	private void onFinishLogin(Context cxt,
			LoginParameters loginParameters, String resultCode,
			String thirdPlateId, String thirdPlate) {
		// 保存登錄的類型
		EfunDatabase.saveSimpleInfo(cxt, "Efun.db",
				"LOGIN_TYPE_KEY", thirdPlate);
		// The id or name is normalized with getUserName. The timestamp and user id are turned into
		// strings by appending "", and the sign is passed along as received.
		String plat_userName = EfunHelper.getUserName(cxt, thirdPlateId);
		String plat_timeStamp = loginParameters.getTimestamp() + "";
		String plat_sign = loginParameters.getSign();
		String plat_uid = loginParameters.getUserId() + "";
		// 登入成功要调用回调 返回参数
		EfunLoginPlatform.getInstance().setLoginParams(cxt, plat_uid,
				plat_userName, plat_timeStamp, plat_sign, thirdPlate);
		// Login status 1 is recorded before the listener is told, so the listener already sees the
		// logged-in state.
		EfunLoginUtil.getInstance().setLoginStatus(cxt, 1);
		// getEfunLoginListener() must be non-null here, because unlike type 30 it is called
		// without a check.
		getEfunLoginListener().onFinishLoginProcess(loginParameters);
		// sdkNotifyChange runs last, with the server's code: "1000" here, or "1006" from a
		// third-party login.
		sdkNotifyChange(resultCode);
	}

}
