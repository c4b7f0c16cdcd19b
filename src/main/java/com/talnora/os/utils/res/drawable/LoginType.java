/*
 * Holds the phone login-type string, plus nested keys for the sp file.
 */
package com.talnora.os.utils.res.drawable;

/**
 * login type
 *
 */
public class LoginType {

    public static final String LOGIN_PHONE = "phone";


	/**
	 * sp file
	 *
	 */
	public class LoginTypeFile{
		public static final String ALREADY_LOGINOUT = "already_loginout";
		public static final String LOGIN_TYPE_KEY = "LOGIN_TYPE_KEY";
	}
}
