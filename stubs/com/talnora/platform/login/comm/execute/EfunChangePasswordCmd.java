/* Stand-in for the sign-in server's change-password command, on the stand-in's account table. */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunChangePasswordCmd extends EfunCommand {
	private final String userName;
	private final String password;
	private final String newPassword;

	public EfunChangePasswordCmd(Context context, String userName, String password, String newPassword) {
		this.userName = userName;
		this.password = password;
		this.newPassword = newPassword;
	}

	@Override
	public void execute() throws Exception {
		synchronized (EfunLoginServer.class) {
			EfunLoginServer.Account account = EfunLoginServer.BY_NAME.get(EfunLoginServer.key(userName));
			if (account == null) {
				setResponse(EfunLoginServer.answer("1001", "The account " + userName + " does not exist"));
			} else if (!account.password.equals(password)) {
				setResponse(EfunLoginServer.answer("1002", "Wrong old password"));
			} else {
				account.password = newPassword;
				setResponse(EfunLoginServer.answer("1000", "Password changed"));
			}
		}
	}
}
