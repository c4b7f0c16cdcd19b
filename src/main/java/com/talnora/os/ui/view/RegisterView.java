/*
 * Builds the register form in one ScrollView inside the content column. The form holds a four-row
 * BaseInputView, a captcha row of input and picture, and the register button, all scrolling
 * together. The order of the four rows fixes the indexes that RegisterFragment reads from
 * getContentValues: 0 account, 1 password, 2 confirmation, 3 email. The picture is only a target
 * here; the fragment fills it with the captcha bitmap and listens for taps on it.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseInputView;
import com.talnora.os.ui.view.base.BaseSingleInputView;

/**
 * Account register page: account, password, confirmation and email, the captcha picture with its
 * input, and the register button.
 */
public class RegisterView extends BaseFrameLayout {

	/**
	 * Made once in the constructor; the getters hand out these same objects.
	 */
	private BaseInputView mInputLayoutView;
	private BaseSingleInputView verCodeInputView;
	private ImageView verCodeImageView;
	private BaseButtonView mRegisterBtn;

	public RegisterView(Context context) {
		super(context);
		setContentDescription("RegisterView");
		ScrollView sv = new ScrollView(mContext);
		LinearLayout form = new LinearLayout(mContext);
		form.setOrientation(LinearLayout.VERTICAL);
		sv.addView(form);
		linearLayout.addView(sv, new LinearLayout.LayoutParams(mButtonWidth, LinearLayout.LayoutParams.MATCH_PARENT));

		// All four arrays below must have inputNums() entries, in the same row order.
		mInputLayoutView = new BaseInputView(mContext) {

			@Override
			public int[] setInputImeOptions() {
				// The email row uses NEXT too, since the captcha input follows it.
				return new int[] { EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_NEXT,
						EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_NEXT };
			}

			@Override
			public String[] setInputHints() {
				return new String[] { "hint_account", "hint_password", "hint_confirn_password", "hint_email_address" };
			}

			@Override
			public boolean[] passwordTypes() {
				// Only the two password rows are masked.
				return new boolean[] { false, true, true, false };
			}

			@Override
			public int inputNums() {
				return 4;
			}

			@Override
			public String inputBackground() {
				return "efun_ui_input_4_bg";
			}
		};
		form.addView(mInputLayoutView);

		// The captcha row: the input at the left, the picture at the right; tapping the picture
		// fetches another.
		RelativeLayout verCodeLayout = new RelativeLayout(mContext);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mButtonHeight);
		// marginSize is a twentieth of the box width. For a 900 px box the gap here is 22 px.
		params.topMargin = marginSize / 2;
		form.addView(verCodeLayout, params);
		verCodeInputView = new BaseSingleInputView(mContext);
		verCodeInputView.setIntputViewNum(2);
		verCodeInputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
		verCodeInputView.setHint(verCodeInputView.createString("hint_vercode"));
		// The input takes 55% and the picture 40%. With mButtonWidth 800 that is 440 and 320 px,
		// leaving a 40 px gap.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (mButtonWidth * 0.55),
				mButtonHeight);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		verCodeLayout.addView(verCodeInputView, layoutParams);
		verCodeImageView = new ImageView(mContext);
		verCodeImageView.setContentDescription("RegisterView_VerCodeImage");
		// FIT_XY stretches the captcha to fill its box, whatever the bitmap's own size.
		verCodeImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// A new object, so the input keeps its own params with the left rule.
		layoutParams = new RelativeLayout.LayoutParams((int) (mButtonWidth * 0.4), mButtonHeight);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		verCodeLayout.addView(verCodeImageView, layoutParams);

		mRegisterBtn = new BaseButtonView(mContext);
		mRegisterBtn.setContentDescription("RegisterView_RegisterBtn");
		mRegisterBtn.setContentName("button_register_btn");
		mRegisterBtn.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		mRegisterBtn.invalidateView();
		// The button fills the form's width, inside the scroll, so it scrolls with the inputs.
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mButtonHeight);
		params.topMargin = marginSize;
		form.addView(mRegisterBtn, params);
	}

	public BaseInputView getInputLayoutView() {
		return mInputLayoutView;
	}

	public BaseSingleInputView getVerCodeInputView() {
		return verCodeInputView;
	}

	public ImageView getVerCodeImageView() {
		return verCodeImageView;
	}

	public BaseButtonView getRegisterBtn() {
		return mRegisterBtn;
	}

	public BaseButtonView getBackViewBtn() {
		// Non-null, since getBackBtn returns true.
		return backViewBtn;
	}

	@Override
	protected boolean getLayoutContent() {
		return true;
	}

	@Override
	protected boolean getBackBtn() {
		return true;
	}

	@Override
	public String getTitleName() {
		return "title_register";
	}

	@Override
	public boolean isKeepTabTitleWidth() {
		return false;
	}
}
