/* Stand-in for the sign-in server behind the commands of this package: one small account table,
 * kept in memory for the run, and the captcha and SMS codes it has sent. */
package com.talnora.platform.login.comm.execute;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class EfunLoginServer {

	static final class Account {
		final long userId;
		String name;
		String password;
		String email;

		Account(long userId) {
			this.userId = userId;
		}
	}

	/** Accounts by name (a phone account's name is "countrycode-number"). */
	static final Map<String, Account> BY_NAME = new HashMap<>();
	/** Accounts by "type:id" of a device (mac) or a third-party sign-in (fb, google, twitter, vk). */
	static final Map<String, Account> BY_THIRD_ID = new HashMap<>();
	/** The last SMS code sent to each phone. */
	static final Map<String, String> SMS_CODES = new HashMap<>();
	static final Random RANDOM = new Random();
	/** The text of the last captcha image. */
	static String captcha;
	private static long lastUserId = 10000;

	private EfunLoginServer() {
	}

	/** Names, phones and ids are compared without case or blanks. */
	static String key(String value) {
		return value == null ? "" : value.replaceAll("\\s", "").toLowerCase(Locale.ENGLISH);
	}

	static Account newAccount() {
		return new Account(++lastUserId);
	}

	static String digits(int count) {
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < count; i++) {
			code.append(RANDOM.nextInt(10));
		}
		return code.toString();
	}

	static String answer(String code, String message) throws JSONException {
		return new JSONObject().put("code", code).put("message", message).toString();
	}

	/** The answer to a login: the user, when it was signed in and the signature of both. */
	static String loggedIn(String code, String message, Account account) throws JSONException {
		long timestamp = System.currentTimeMillis();
		return new JSONObject().put("code", code).put("message", message)
				.put("userId", account.userId)
				.put("timestamp", timestamp)
				.put("sign", md5(account.userId + "" + timestamp))
				.put("userIconUrl", "http://127.0.0.1/efun/icon/" + account.userId + ".png")
				.toString();
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
