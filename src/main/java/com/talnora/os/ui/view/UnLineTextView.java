package com.talnora.os.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.talnora.os.ui.view.base.BaseFrameLayout;

/**
 * A text link. Of its num entries the last is the text; a first entry of "1" underlines it.
 */
public class UnLineTextView extends TextView {

	public UnLineTextView(Context context, int num, String[] texts) {
		super(context);
		// num must be between 1 and texts.length, and texts must not be empty, as texts[0] is
		// always read; e.g. {"1", "Forgot"} with num 2 gives an underlined "Forgot".
		setText(texts[num - 1]);
		getPaint().setUnderlineText("1".equals(texts[0]));
		setTextColor(Color.WHITE);
		// The static size of the last page built, zero if none has been built yet.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseFrameLayout.mTextSize);
	}
}
