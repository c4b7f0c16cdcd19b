/* Stand-in for the sign-in server's guest and third-party login command: a device id (mac) or a
 * third-party id (fb, google, twitter, vk) new to the stand-in's account table registers (1000), a
 * known one logs in (1006). */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunThirdPlatLoginOrRegCmd2 extends EfunCommand {
	/** When set, the server asks a known guest that has no account yet to bind one first (1010). */
	private static boolean guestBindRequired;

	private final String thirdPlateId;
	private final String thirdPlate;

	public EfunThirdPlatLoginOrRegCmd2(Context context, String thirdPlateId, String advertisersName,
			String partnerName, String platForm, String thirdPlate, String apps) {
		this.thirdPlateId = thirdPlateId;
		this.thirdPlate = thirdPlate;
	}

	public static void setGuestBindRequired(boolean required) {
		guestBindRequired = required;
	}

	@Override
	public void execute() throws Exception {
		synchronized (EfunLoginServer.class) {
			String id = EfunLoginServer.key(thirdPlateId);
			if (id.isEmpty()) {
				setResponse(EfunLoginServer.answer("1001", "No " + thirdPlate + " id"));
				return;
			}
			String key = thirdPlate + ":" + id;
			EfunLoginServer.Account account = EfunLoginServer.BY_THIRD_ID.get(key);
			if (account == null) {
				account = EfunLoginServer.newAccount();
				EfunLoginServer.BY_THIRD_ID.put(key, account);
				setResponse(EfunLoginServer.loggedIn("1000", "Registration successful", account));
			} else if ("mac".equals(thirdPlate) && guestBindRequired && account.name == null) {
				setResponse(EfunLoginServer.answer("1010", "Please bind your guest account to an account"));
			} else {
				setResponse(EfunLoginServer.loggedIn("1006", "Login successful", account));
			}
		}
	}
}
