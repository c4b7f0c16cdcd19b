package com.talnora.os.ui.view.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the strips shown over the game (the role banner): page texts and the screen kind.
 */
public class BaseLinearLayout extends LinearLayout {

	/** Text size in px, shared with BaseFrameLayout's pages. */
	public static float mTextSize;
	/** A phone-sized screen, smaller than the large layout. */
	protected boolean isPhone;

	public BaseLinearLayout(Context context) {
		this(context, null);
	}

	public BaseLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// SMALL, NORMAL and an undefined size (0) all count as a phone. LARGE and XLARGE do not.
		isPhone = (getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public String createString(String name) {
		return BaseFrameLayout.findString(getContext(), name);
	}
}
