package com.talnora.os.constant;

/**
 * 常量类
 */
public class Constant {

	/**
	 * Page sizes as fractions: index 0 is portrait (竖屏), 1 landscape (横屏). Heights are shares of
	 * the screen height; *_WIDTH values of a title or button are multiples of its height.
	 */
	public static class ViewSize {
		/** The page box against the screen; PageContainer shrinks or grows it in multi-window mode. */
		public static double[] BASE_LAYOUT_HEIGHT = { 0.80, 0.80 };
		/**
		 * These arrays are public and not final, so a change made anywhere alters the size for
		 * every page.
		 */
		public static double[] BASE_LAYOUT_WIDTH = { 0.90, 0.90 };

		public static double[] BASE_INDEX_HEIGHT = { 0.07, 0.10 };
		public static double[] COMMON_BUTTON_HEIGHT = { 0.07, 0.10 };
		public static double[] INPUT_ITEM_HEIGHT = { 0.07, 0.10 };

		public static double[] TITLE_NAME_HEIGHT = { 0.04, 0.06 };
		public static double[] TITLE_BACK_HEIGHT = { 0.06, 0.09 };
		public static double[] TITLE_SET_HEIGHT = { 0.06, 0.09 };
		/**
		 * Title widths are multiples of the title's height. A 40 px high login title is 160 px
		 * wide; a 40 px high title of width 5 is 200 px wide.
		 */
		public static double[] TITLE_LOGIN_WIDTH = { 4, 4 };
		public static double[] TITLE_ACCOUNT_MANAGER_WIDTH = { 5, 5 };
		public static double[] TITLE_BIND_FB_WIDTH = { 5, 5 };
		public static double[] TITLE_RESETPASSWORD_WIDTH = { 5, 5 };
		public static double[] TITLE_RETRIEVE_WIDTH = { 5, 5 };

		/**
		 * Button width is this multiple of the button's height. A 100 px high bind button is 1000
		 * px wide in portrait and 800 px wide in landscape.
		 */
		public static double[] COMMON_BUTTON_BIND_WIDTH = { 10, 8 };
		public static double[] COMMON_BUTTON_ACCOUNT_MANAGER_RESET_WIDTH = { 10, 8 };
		public static double[] COMMON_BUTTON_ACCOUNT_MANAGER_FREEBIND_WIDTH = { 10, 8 };
		public static double[] COMMON_BUTTON_ACCOUNT_MANAGER_FACEBOOKBIND_WIDTH = { 10, 8 };
	}
}
