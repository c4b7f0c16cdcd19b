package com.talnora.os.utils;

/**
 * ClassName:Constants 常量类
 */
public class Constants {
	/**
	 * Request type codes. Values are not in declaration order: BACK is 30 while the codes from 21
	 * upward follow it, so new codes must be checked against all existing values to avoid
	 * duplicates.
	 */
	public static class RequestType {
		public static final int MAC_LOGIN = 1; // mac快速登陆
		public static final int GOOGLE_LOGIN = 2; // google登陆
		public static final int FACEBOOK_LOGIN = 3; // facebook登陆
		public static final int TWITTER_LOGIN = 4;// twitter登陆
		public static final int VK_LOGIN = 5; // vk 登陆
		public static final int EFUN_LOGIN = 6; // 账号登陆
		public static final int PHONE_LOGIN = 7;// 手机登陆
		public static final int EMAIL_GET_VERCODE = 8;// 邮箱获取验证码
		public static final int BIND_EMAIL = 9;//绑定邮箱
		public static final int EFUN_REGISTER = 10; // 账号注册
		public static final int CHECK_ACCOUNT_REGISTERED = 11; // 账号检查是否已注册
		public static final int PHONE_GET_VERCODE= 12; // 手机验证码
		public static final int PHONE_REGISTER= 13; // 手机注册
		public static final int GET_MAC_LOGIN_USER_ID= 14; // 获取maclogin的userId
		public static final int RESET_PASSWORD= 15; // 重置密码
		public static final int CHECK_BIND_EMAIL= 16; // 检查邮箱是否绑定过
		public static final int CHECK_BIND_EMAIL_PHONE= 17; // 检查邮箱或手机是否绑定过
		public static final int GET_VERCODE_BY_ACCOUNT= 18; // get vercode by account 根据账号获取验证码
		public static final int PASSWORD_RETRIEVAL= 19;// password retrieval 密码找回
		public static final int BIND_EFUN= 20; // 账号回绑
		/**
		 * 30 is kept apart from the 1 to 23 request range and marks a back navigation rather than
		 * a request.
		 */
		public static final int BACK	= 30; // 返回按钮
		public static final int BIND_PHONE = 21;// 绑定手机
		public static final int CHECK_MAC_BIND_OR_NOT = 22;// 检查是否绑定过mac
		public static final int REQUEST_VERCODE_BITMAP = 23;// 获取验证码图片
	}

}
