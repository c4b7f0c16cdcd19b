/*
 * Builds the account-management screen on the base frame layout. It stacks two buttons in the
 * inherited linearLayout: retrieve password on top, then reset password. Callers reach both
 * buttons, and the inherited back button, through the getters to attach actions.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;

public class PhoneAccountManagerView extends BaseFrameLayout {

	private BaseButtonView retrievePwdBtn;
	private BaseButtonView resetBtn;
	private BaseButtonView accountBindBtn;

	public PhoneAccountManagerView(Context context) {
		super(context);
		init();
	}

	public PhoneAccountManagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setContentDescription("PhoneAccountManagerView");

		// Both buttons share the base button width and are 1.1 button heights tall; with
		// mButtonHeight = 100 each is 110 high.
		LinearLayout.LayoutParams childParam = new LinearLayout.LayoutParams(
				BaseFrameLayout.mButtonWidth, (int) (mButtonHeight * 1.1));

		// 找回密码按钮
		retrievePwdBtn = new BaseButtonView(mContext);
		retrievePwdBtn.setContentDescription("PhoneAccountManagerView_RetrievePwdBtn");
		retrievePwdBtn.setContentName("btn_phone_retrieve_password");
		retrievePwdBtn
				.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		retrievePwdBtn.invalidateView();
		linearLayout.addView(retrievePwdBtn, childParam);

		// 重置密码
		resetBtn = new BaseButtonView(mContext);
		resetBtn.setContentDescription("PhoneAccountManagerView_ResetPwdBtn");
		resetBtn.setContentName("btn_phone_reset_password");
		resetBtn.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		resetBtn.invalidateView();
		// The reset button gets its own params because only it takes a top gap of 1.6 text sizes
		// (32 for a text size of 20); the retrieve button has none.
		LinearLayout.LayoutParams childParam1 = new LinearLayout.LayoutParams(
				BaseFrameLayout.mButtonWidth,  (int) (mButtonHeight * 1.1));
		childParam1.setMargins(0, (int)(mTextSize*1.6), 0, 0);
		
		linearLayout.addView(resetBtn, childParam1);

	}

	public BaseButtonView getRetrievePwdBtn() {
		return retrievePwdBtn;
	}

	public BaseButtonView getResetBtn() {
		return resetBtn;
	}

	/**
	 * accountBindBtn is not assigned in init, so this getter returns null.
	 */
	public BaseButtonView getAccountBindBtn() {
		return accountBindBtn;
	}

	/**
	 * Exposes the inherited backViewBtn so callers can handle leaving this screen.
	 */
	public BaseButtonView getBackViewBtn() {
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
		// Returns a resource key that the base class resolves into the title; this screen reuses
		// the key of the login screen's account-manager link.
		return "button_users_manages";
	}

	@Override
	public boolean isKeepTabTitleWidth() {
		return false;
	}
}
