package com.talnora.os.ui.view.base;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * A page button: the text named by its content name on the background the page gives it, or, as an
 * image button, the drawable named by its content name with no text.
 */
public class BaseButtonView extends RelativeLayout {

	private TextView textView;
	private String contentName;
	private boolean isImage;
	private boolean isSmallText;
	private boolean isOther;
	private boolean googleIsRight;
	private String contentNameColor;
	private int[] contentSize;

	/**
	 * The text view is made once and re-added by each invalidateView.
	 */
	public BaseButtonView(Context context) {
		super(context);
		textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setSingleLine(true);
	}

	/**
	 * Like the other setters, this has no effect until invalidateView.
	 */
	public void setContentName(String contentName) {
		this.contentName = contentName;
	}

	/** Makes this an image button: the content name is then a drawable name. */
	public void setImagetoNull(String image) {
		isImage = true;
	}

	/** The smaller text of links and tags. */
	public void setTextSize(String size) {
		isSmallText = true;
	}

	/** The tag over the other logins' line, in a paler text. */
	public void setOtherBtn(boolean isOther) {
		this.isOther = isOther;
	}

	/** The text sits on the right, beside the logo at the left of the background. */
	public void setGoogleIsRigth(boolean googleIsRight) {
		this.googleIsRight = googleIsRight;
	}

	/** Text colour by name, the colour resource "ui_" + name. */
	public void setContentNameColor(String color) {
		contentNameColor = color;
	}

	/** {width, height} of the text area. */
	public void setContentSize(int[] contentSize) {
		this.contentSize = contentSize;
	}

	/** Width in px of the text as drawn. */
	public float getTextViewLength() {
		// Measures the text set by the last invalidateView; empty before the first.
		return textView.getPaint().measureText(textView.getText().toString());
	}

	/** Shows the settings made so far. */
	public void invalidateView() {
		// Clearing first lets invalidateView run again without adding the text view twice.
		removeAllViews();
		if (isImage) {
			// An image button shows no text, so the text settings below are skipped.
			setBackgroundResource(EfunResourceUtil.findDrawableIdByName(getContext(), contentName));
			return;
		}
		textView.setText(BaseFrameLayout.findString(getContext(), contentName));
		// Before any page has been built the size is zero, and the text keeps its default size.
		if (BaseFrameLayout.mTextSize > 0) {
			// For a 35 px page text: 38.5 px normally, 29.75 px for small text.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseFrameLayout.mTextSize * (isSmallText ? 0.85f : 1.1f));
		}
		// A named colour wins over the pale colour of the other logins' tag.
		if (contentNameColor != null) {
			textView.setTextColor(getResources().getColor(
					EfunResourceUtil.findColorIdByName(getContext(), "ui_" + contentNameColor)));
		} else {
			textView.setTextColor(isOther ? Color.LTGRAY : Color.WHITE);
		}
		LayoutParams textParams = contentSize != null ? new LayoutParams(contentSize[0], contentSize[1])
				: new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		if (googleIsRight) {
			textParams.addRule(ALIGN_PARENT_RIGHT);
			textParams.addRule(CENTER_VERTICAL);
			textParams.rightMargin = (int) BaseFrameLayout.mTextSize;
		} else {
			textParams.addRule(CENTER_IN_PARENT);
		}
		addView(textView, textParams);
	}
}
