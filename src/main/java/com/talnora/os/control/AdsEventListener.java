package com.talnora.os.control;

import android.content.Context;

/**
 * Ad-attribution events of the login pages; PageContainer loads the subclass named by
 * efunEventListenerName. The status is the request type that logged in or registered.
 */
public abstract class AdsEventListener {

	/**
	 * status carries the request type, so a subclass can tell one kind of login from another.
	 */
	public abstract void loginEvent(Context c, int status);

	public abstract void registerEvent(Context c, int status);
}
