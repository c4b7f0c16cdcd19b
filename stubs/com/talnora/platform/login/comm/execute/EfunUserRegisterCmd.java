/* Stand-in for the sign-in server's register command: an account (with the captcha shown by
 * EfunGetVerCodeCmd) or a phone (with the SMS code of EfunGetVerificationCodeByPhoneCmd) joins the
 * stand-in's account table and is logged in. */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunUserRegisterCmd extends EfunCommand {
	private final String userName;
	private final String password;
	private final String email;
	private final String phone;
	private final String code;

	/** An account name, checked with the captcha text the player typed. */
	public EfunUserRegisterCmd(Context context, String userName, String password, String email,
			String advertisersName, String partnerName, String platform, String verCode) {
		this.userName = userName;
		this.password = password;
		this.email = email;
		this.phone = null;
		this.code = verCode;
	}

	/** A phone ("countrycode-number"), checked with the SMS code sent to it. */
	public EfunUserRegisterCmd(Context context, String userName, String password, String email,
			String advertisersName, String partnerName, String platform, String phone, String verificationCode) {
		this.userName = userName;
		this.password = password;
		this.email = email;
		this.phone = phone;
		this.code = verificationCode;
	}

	@Override
	public void execute() throws Exception {
		synchronized (EfunLoginServer.class) {
			String name = EfunLoginServer.key(phone == null ? userName : phone);
			if (phone == null) {
				if (EfunLoginServer.captcha == null || !EfunLoginServer.captcha.equalsIgnoreCase(EfunLoginServer.key(code))) {
					setResponse(EfunLoginServer.answer("1022", "Wrong verification code"));
					return;
				}
			} else if (!EfunLoginServer.key(code).equals(EfunLoginServer.SMS_CODES.get(name))) {
				setResponse(EfunLoginServer.answer("1023", "Wrong SMS code"));
				return;
			}
			if (name.isEmpty()) {
				setResponse(EfunLoginServer.answer("1001", "Account is empty"));
			} else if (EfunLoginServer.BY_NAME.containsKey(name)) {
				setResponse(EfunLoginServer.answer("1003", "The account " + name + " already exists"));
			} else {
				if (phone == null) {
					EfunLoginServer.captcha = null;
				} else {
					EfunLoginServer.SMS_CODES.remove(name);
				}
				EfunLoginServer.Account account = EfunLoginServer.newAccount();
				account.name = name;
				account.password = password;
				account.email = email;
				EfunLoginServer.BY_NAME.put(name, account);
				setResponse(EfunLoginServer.loggedIn("1000", "Registration successful", account));
			}
		}
	}
}
