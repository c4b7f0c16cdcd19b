package com.talnora.os.ui.view.base;

import android.content.Context;
import android.util.TypedValue;
import android.widget.EditText;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * One input box of the phone pages, on the long box background unless set short.
 */
public class BaseSingleInputView extends EditText {

	public BaseSingleInputView(Context context) {
		super(context);
		setSingleLine(true);
		setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseFrameLayout.mTextSize);
		// Starts on the long background; callers switch it after construction.
		setIntputViewNum(1);
	}

	/** 1 the long box (a phone number), 2 the short one (a country code, a code). */
	public void setIntputViewNum(int num) {
		// Any num other than 1 gives the short box.
		setBackgroundResource(EfunResourceUtil.findDrawableIdByName(getContext(),
				num == 1 ? "efun_ui_input_phone_long" : "efun_ui_input_phone_short"));
	}

	public String createString(String name) {
		return BaseFrameLayout.findString(getContext(), name);
	}
}
