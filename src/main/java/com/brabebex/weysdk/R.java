package com.brabebex.weysdk;

public final class R {
	public static final class anim {
		public static final int right_slide_in_up = 0x7f030000;
		public static final int right_slide_out_up = 0x7f030001;
	}

	public static final class attr {
	}

	public static final class color {
		public static final int black = 0x7f040000;
		public static final int blue = 0x7f040002;
		public static final int red = 0x7f040003;
		public static final int white = 0x7f040001;
	}

	public static final class dimen {
		public static final int text_size_10_dp = 0x7f050009;
		public static final int text_size_10_sp = 0x7f050001;
		public static final int text_size_12_dp = 0x7f05000a;
		public static final int text_size_12_sp = 0x7f050002;
		public static final int text_size_14_dp = 0x7f05000b;
		public static final int text_size_14_sp = 0x7f050003;
		public static final int text_size_16_dp = 0x7f05000c;
		public static final int text_size_16_sp = 0x7f050004;
		public static final int text_size_18_dp = 0x7f05000d;
		public static final int text_size_18_sp = 0x7f050005;
		public static final int text_size_20_dp = 0x7f05000e;
		public static final int text_size_20_sp = 0x7f050006;
		public static final int text_size_22_dp = 0x7f05000f;
		public static final int text_size_22_sp = 0x7f050007;
		public static final int text_size_24_dp = 0x7f050010;
		public static final int text_size_24_sp = 0x7f050008;
		public static final int titlebar_text_size = 0x7f050000;
	}

	public static final class drawable {
		public static final int app_icon = 0x7f020000;
		public static final int com_brabebex_wgame_gold = 0x7f020001;
	}

	public static final class string {
		public static final int app_name = 0x7f060001;
		public static final int hello = 0x7f060000;
	}
}
