/* Stand-in for the sign-in server's retrieve-password command: sends an account's password to its
 * email, or a phone account's password by SMS once the SMS code matches. The mail and the SMS are
 * printed, as they would arrive. */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunForgetPasswordCmd extends EfunCommand {
	private final String userName;
	private final String email;
	private final String phone;
	private final String code;

	public EfunForgetPasswordCmd(Context context, String userName, String email) {
		this(context, userName, email, null, null);
	}

	public EfunForgetPasswordCmd(Context context, String userName, String email, String phone,
			String verificationCode) {
		this.userName = userName;
		this.email = email;
		this.phone = phone;
		this.code = verificationCode;
	}

	@Override
	public void execute() throws Exception {
		synchronized (EfunLoginServer.class) {
			String name = EfunLoginServer.key(phone == null ? userName : phone);
			EfunLoginServer.Account account = EfunLoginServer.BY_NAME.get(name);
			if (phone != null && !EfunLoginServer.key(code).equals(EfunLoginServer.SMS_CODES.get(name))) {
				setResponse(EfunLoginServer.answer("1023", "Wrong SMS code"));
			} else if (account == null) {
				setResponse(EfunLoginServer.answer("1001", "The account " + name + " does not exist"));
			} else if (phone != null) {
				EfunLoginServer.SMS_CODES.remove(name);
				System.out.println("SMS to " + name + ": your password is " + account.password);
				setResponse(EfunLoginServer.answer("1000", "Your password has been sent to " + name));
			} else if (!EfunLoginServer.key(email).equals(EfunLoginServer.key(account.email))
					|| EfunLoginServer.key(email).isEmpty()) {
				setResponse(EfunLoginServer.answer("1004", "The email does not match the account"));
			} else {
				System.out.println("Mail to " + account.email + ": the password of " + account.name + " is " + account.password);
				setResponse(EfunLoginServer.answer("1000", "Your password has been sent to " + account.email));
			}
		}
	}
}
