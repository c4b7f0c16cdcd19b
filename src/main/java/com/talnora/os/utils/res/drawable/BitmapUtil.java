package com.talnora.os.utils.res.drawable;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * Page art found by name.
 */
public class BitmapUtil {

	/**
	 * The id of the drawable with this name, or 0 when the app has none.
	 */
	public static int createDrawable(Context context, String name) {
		// The same lookup the input views use for their backgrounds.
		return EfunResourceUtil.findDrawableIdByName(context, name);
	}
}
