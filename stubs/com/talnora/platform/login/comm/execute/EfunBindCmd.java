/* Stand-in for the sign-in server's bind command: gives the user of a device id (mac) or a
 * third-party id an account name and password in the stand-in's account table, so that the account
 * logs in as the same user. */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

public class EfunBindCmd extends EfunCommand {
	private final String thirdPlateId;
	private final String name;
	private final String password;
	private final String email;
	private final String mappingToken;

	public EfunBindCmd(Context context, String thirdPlateId, String name, String password, String email,
			String mappingToken, String fp, String advertisersName, String partnerName) {
		this.thirdPlateId = thirdPlateId;
		this.name = name;
		this.password = password;
		this.email = email;
		this.mappingToken = mappingToken;
	}

	@Override
	public void execute() throws Exception {
		synchronized (EfunLoginServer.class) {
			String id = EfunLoginServer.key(thirdPlateId);
			String accountName = EfunLoginServer.key(name);
			String key = mappingToken + ":" + id;
			EfunLoginServer.Account account = EfunLoginServer.BY_THIRD_ID.get(key);
			if (id.isEmpty() || accountName.isEmpty()) {
				setResponse(EfunLoginServer.answer("1001", "Nothing to bind"));
			} else if (EfunLoginServer.BY_NAME.containsKey(accountName)) {
				setResponse(EfunLoginServer.answer("1003", "The account " + accountName + " already exists"));
			} else if (account != null && account.name != null) {
				setResponse(EfunLoginServer.answer("1007", "This " + mappingToken + " user is already bound to " + account.name));
			} else {
				if (account == null) {
					account = EfunLoginServer.newAccount();
					EfunLoginServer.BY_THIRD_ID.put(key, account);
				}
				account.name = accountName;
				account.password = password;
				account.email = email;
				EfunLoginServer.BY_NAME.put(accountName, account);
				setResponse(EfunLoginServer.loggedIn("1000", "Bind successful", account));
			}
		}
	}
}
