package com.talnora.os.uicallback;

/**
 * Callbacks of the login UI.
 */
public class EfunUICallBack {

	/** Runs once the user has been logged out. */
	public interface EfunUiLogoutCallBack {
		/**
		 * Runs after the logout has happened, not before it.
		 */
		void callback();
	}
}
