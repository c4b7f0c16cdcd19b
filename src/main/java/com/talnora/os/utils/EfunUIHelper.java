/*
 * Caches an Activity's display metrics in static fields and answers size and orientation questions
 * from them. It also offers an API-level check and a multi-window flag. getInstance(Context)
 * refreshes the metrics on every call. The deprecated no-argument getInstance does not refresh
 * them, so its answers reflect the last init, or zeros if init never ran.
 */
package com.talnora.os.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * 
 * @ClassName: EfunUIHelper
 * @Description: Fitting and screen adapter
 * 
 */
public class EfunUIHelper {
	private static Display defaultDisplay;
	private static DisplayMetrics outMetrics = new DisplayMetrics();
	private static EfunUIHelper efunHelper;

	private boolean isInMuliMode;

	private EfunUIHelper() {

	}

	public static EfunUIHelper getInstance(Context act) {
		if (efunHelper == null) {
			efunHelper = new EfunUIHelper();
		}
		// This cast throws ClassCastException when the context is not an Activity.
		init((Activity) act);
		return efunHelper;
	}

	/**
	 * Description: need init before use
	 * 
	 * @return
	 */
	@Deprecated
	public static EfunUIHelper getInstance(){
		if (efunHelper == null) {
			efunHelper = new EfunUIHelper();
		}
		return efunHelper;
	}
	
	public static void init(Activity act) {
		defaultDisplay = act.getWindowManager().getDefaultDisplay();

		defaultDisplay.getMetrics(outMetrics);

	}

	public int getPxWidth() {
		return outMetrics.widthPixels;

	}

	public int getPxHeight() {
		return outMetrics.heightPixels;
	}

	/**
	 * @return 判断横竖屏
	 */
	public boolean isPortrait() {
		double mWidth = outMetrics.widthPixels;
		double mHeight = outMetrics.heightPixels;
		// Square screens count as portrait. For example, 1080x1920 and 1080x1080 give true, while
		// 1920x1080 gives false.
		if (mHeight > mWidth || mHeight >= mWidth) {
			return true;
		} else {

			return false;
		}

	}

	public boolean isAndroid24() {

		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
	}

	/**
	 * Description: 一个屏幕中存在多个应用
	 *
	 * @return
	 */
	public boolean isInMultiMode() {
		return isInMuliMode;
	}

	public void setInMultiMode(boolean multiMode) {
		isInMuliMode = multiMode;
	}
}
