/*
 * Builds the change-password page: a four-row BaseInputView in a ScrollView, then the change
 * button below the scroll. The row order makes values[0..3] account, old password, new password
 * and confirmation for ResetPasswordFragment. Unlike RegisterView, the button sits outside the
 * scroll, straight in the content column.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseInputView;

/**
 * Change password page: account, old password, new password twice, and the change button.
 */
public class ResetPasswordView extends BaseFrameLayout {

	private BaseInputView mInputLayoutView;
	private BaseButtonView mResetPasswordBtn;

	public ResetPasswordView(Context context) {
		super(context);
		setContentDescription("ResetPasswordView");
		mInputLayoutView = new BaseInputView(mContext) {

			@Override
			public int[] setInputImeOptions() {
				// Only the last row uses DONE, so the keyboard moves through the rows and then
				// closes.
				return new int[] { EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_NEXT,
						EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE };
			}

			@Override
			public String[] setInputHints() {
				return new String[] { "hint_account", "hint_old_password", "hint_new_password",
						"hint_confirm_new_password" };
			}

			@Override
			public boolean[] passwordTypes() {
				// The account row is plain and the three password rows are masked.
				return new boolean[] { false, true, true, true };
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
		// The ScrollView is WRAP_CONTENT high, so the button directly follows the inputs instead
		// of being pushed to the bottom.
		ScrollView sv = new ScrollView(mContext);
		sv.addView(mInputLayoutView);
		linearLayout.addView(sv, new LinearLayout.LayoutParams(mButtonWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

		mResetPasswordBtn = new BaseButtonView(mContext);
		mResetPasswordBtn.setContentDescription("ResetPasswordView_ResetPasswordBtn");
		mResetPasswordBtn.setContentName("button_reset_pwd_btn");
		mResetPasswordBtn.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		mResetPasswordBtn.invalidateView();
		params = new LinearLayout.LayoutParams(mButtonWidth, mButtonHeight);
		// One marginSize of gap, a twentieth of the box width, for example 45 px for a 900 px box.
		params.topMargin = marginSize;
		linearLayout.addView(mResetPasswordBtn, params);
	}

	public BaseInputView getInputLayoutView() {
		return mInputLayoutView;
	}

	public BaseButtonView getResetPasswordBtn() {
		return mResetPasswordBtn;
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
		return "button_reset_pwd_btn";
	}

	@Override
	public boolean isKeepTabTitleWidth() {
		return false;
	}
}
