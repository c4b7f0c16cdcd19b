/* Stand-in for the sign-in server's account (or phone) login command: checks the name and password
 * against the stand-in's account table. */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunUserLoginCmd extends EfunCommand {
	private final String userName;
	private final String password;

	public EfunUserLoginCmd(Context context, String userName, String password, String advertisersName,
			String partnerName) {
		this.userName = userName;
		this.password = password;
	}

	@Override
	public void execute() throws Exception {
		synchronized (EfunLoginServer.class) {
			EfunLoginServer.Account account = EfunLoginServer.BY_NAME.get(EfunLoginServer.key(userName));
			if (account == null) {
				setResponse(EfunLoginServer.answer("1001", "The account " + userName + " does not exist"));
			} else if (!account.password.equals(password)) {
				setResponse(EfunLoginServer.answer("1002", "Wrong password"));
			} else {
				setResponse(EfunLoginServer.loggedIn("1000", "Login successful", account));
			}
		}
	}
}
