/*
 * Lays out three rows in the content column of BaseFrameLayout. The first row holds country code
 * and phone number, the second the SMS code and its send button, and the last the retrieve button.
 * Each of the first two rows is a RelativeLayout with a short box pinned left and a wide one
 * pinned right. All sizes come from the static mButtonWidth, mButtonHeight and mTextSize set in
 * the super constructor, so they are valid only after super(). The fragment gets the views through
 * the getters and wires their clicks.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseSingleInputView;

/**
 * Phone retrieve password page: country code and phone number, the SMS code with its send button,
 * and the retrieve button.
 */
public class PhoneRetrievePasswordView extends BaseFrameLayout {

	/**
	 * Each view is made once in the constructor and never replaced, so the identity tests in the
	 * fragment's onClick hold.
	 */
	private BaseSingleInputView countryCodeInputView;
	private BaseSingleInputView phoneNumberInputView;
	private BaseSingleInputView verificationCodeInputView;
	private BaseButtonView verificationCodeBtn;
	private BaseButtonView retrieveBtn;

	public PhoneRetrievePasswordView(Context context) {
		super(context);
		setContentDescription("PhoneRetrievePasswordView");

		RelativeLayout phoneNumLayout = new RelativeLayout(mContext);
		// The row is as wide as a button and as tall as one; its children share that height.
		linearLayout.addView(phoneNumLayout, new LinearLayout.LayoutParams(mButtonWidth, mButtonHeight));
		countryCodeInputView = new BaseSingleInputView(mContext);
		countryCodeInputView.setIntputViewNum(2);
		countryCodeInputView.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Unfocusable in both modes, so a tap goes to the click listener without opening the
		// keyboard.
		countryCodeInputView.setFocusable(false);
		countryCodeInputView.setFocusableInTouchMode(false);
		countryCodeInputView.setHint(countryCodeInputView.createString("hint_countryCode"));
		phoneNumLayout.addView(countryCodeInputView, leftParams());
		phoneNumberInputView = new BaseSingleInputView(mContext);
		// NEXT moves the keyboard on from the phone number.
		phoneNumberInputView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		phoneNumberInputView.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneNumberInputView.setHint(phoneNumberInputView.createString("hint_phoneNumber"));
		phoneNumLayout.addView(phoneNumberInputView, rightParams());

		RelativeLayout verificationCodeLayout = new RelativeLayout(mContext);
		params = new LinearLayout.LayoutParams(mButtonWidth, mButtonHeight);
		// The gap is 0.8 of the text size. With mButtonHeight 100, mTextSize is 35 and this margin
		// is 28 px.
		params.topMargin = (int) (mTextSize * 0.8);
		linearLayout.addView(verificationCodeLayout, params);
		verificationCodeInputView = new BaseSingleInputView(mContext);
		verificationCodeInputView.setIntputViewNum(2);
		// DONE on the last input closes the keyboard action chain.
		verificationCodeInputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
		verificationCodeInputView.setHint(verificationCodeInputView.createString("hint_verificationCode"));
		verificationCodeLayout.addView(verificationCodeInputView, leftParams());
		verificationCodeBtn = new BaseButtonView(mContext);
		verificationCodeBtn.setContentDescription("PhoneRetrievePasswordView_VerificationCodeBtn");
		verificationCodeBtn.setContentName("btn_getVerificationCode");
		verificationCodeBtn.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		// invalidateView clears the button and rebuilds it from the settings made so far. Settings
		// made after it show nothing until it runs again.
		verificationCodeBtn.invalidateView();
		verificationCodeLayout.addView(verificationCodeBtn, rightParams());

		retrieveBtn = new BaseButtonView(mContext);
		retrieveBtn.setContentDescription("PhoneRetrievePasswordView_RetrieveBtn");
		retrieveBtn.setContentName("btn_phone_retrieve_password");
		retrieveBtn.setBackgroundResource(createDrawable("efun_ui_mobile_btn_selecter"));
		retrieveBtn.invalidateView();
		params = new LinearLayout.LayoutParams(mButtonWidth, mButtonHeight);
		// A full text size of gap, 35 px in the example above, sets the retrieve button apart from
		// the inputs.
		params.topMargin = (int) mTextSize;
		linearLayout.addView(retrieveBtn, params);
	}

	/** The short box at the left of a row, as on the phone register page. */
	private RelativeLayout.LayoutParams leftParams() {
		// 34% of the row. With mButtonWidth 800 that is 272 px, and rightParams gives 496 px,
		// leaving a 32 px gap. Each call makes a new object, so rules never leak from one view to
		// another.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (mButtonWidth * 0.34), mButtonHeight);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		return layoutParams;
	}

	private RelativeLayout.LayoutParams rightParams() {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (mButtonWidth * 0.62), mButtonHeight);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		return layoutParams;
	}

	public BaseSingleInputView getCountryCodeInputView() {
		return countryCodeInputView;
	}

	public BaseSingleInputView getPhoneNumberInputView() {
		return phoneNumberInputView;
	}

	public BaseSingleInputView getVerificationCodeInputView() {
		return verificationCodeInputView;
	}

	public BaseButtonView getVerificationCodeBtn() {
		return verificationCodeBtn;
	}

	public BaseButtonView getRetrieveBtn() {
		return retrieveBtn;
	}

	public BaseButtonView getBackViewBtn() {
		// Non-null here, since getBackBtn returns true and BaseFrameLayout then builds the button.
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
		return "btn_phone_retrieve_password";
	}

	@Override
	public boolean isKeepTabTitleWidth() {
		return false;
	}
}
