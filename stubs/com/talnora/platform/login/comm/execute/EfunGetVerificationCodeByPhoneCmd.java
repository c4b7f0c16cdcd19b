/* Stand-in for the sign-in server's SMS-code command: keeps a new code for the phone and prints the
 * SMS, as it would arrive. */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunGetVerificationCodeByPhoneCmd extends EfunCommand {
	private final String phone;

	public EfunGetVerificationCodeByPhoneCmd(Context context, String phone) {
		this.phone = phone;
	}

	@Override
	public void execute() throws Exception {
		synchronized (EfunLoginServer.class) {
			String name = EfunLoginServer.key(phone);
			if (name.replace("-", "").isEmpty()) {
				setResponse(EfunLoginServer.answer("1001", "No phone number"));
				return;
			}
			String code = EfunLoginServer.digits(6);
			EfunLoginServer.SMS_CODES.put(name, code);
			System.out.println("SMS to " + name + ": your verification code is " + code);
			setResponse(EfunLoginServer.answer("1000", "The verification code has been sent to " + name));
		}
	}
}
