/*
 * Stacks the register form and the agreement view in one frame, so opening the agreement hides the
 * form instead of starting a new page. Every click reads the country code and phone number first.
 * The code button checks those two before it sends, while the register button runs register, which
 * checks every field and the agreement box. Nothing here makes the code request a precondition of
 * the register request; only a non-empty code field is checked.
 */
package com.talnora.os.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.view.PhoneRegisterView;
import com.talnora.os.ui.view.UseragreementView;

/**
 * Phone register page: the SMS code for the phone (request 26), then the register with that code and
 * a password (request 13). The user agreement opens over the form; confirm ticks the agreement box,
 * cancel unticks it.
 */
public class PhoneRegisterFragment extends BaseFragment {

	private PhoneRegisterView mRegisterView;
	private UseragreementView mAgreementView;

	@Override
	protected View getContentView() {
		FrameLayout layout = new FrameLayout(mContext);
		mRegisterView = new PhoneRegisterView(mContext);
		mAgreementView = new UseragreementView(mContext);
		// Hidden at first; showAgreement keeps exactly one of the two views visible.
		mAgreementView.setVisibility(View.GONE);
		layout.addView(mRegisterView);
		layout.addView(mAgreementView);
		return layout;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initDatas() {
		// When the manager returns null, nothing is loaded into the web view.
		String clause = mManager.sdkClauseContent(mContext);
		if (clause != null) {
			mAgreementView.getWebView().loadDataWithBaseURL(null, clause, "text/html", "UTF-8", null);
		}
	}

	@Override
	protected void initListeners() {
		mRegisterView.getCountryCodeInputView().setOnClickListener(this);
		mRegisterView.getVerificationCodeBtn().setOnClickListener(this);
		mRegisterView.getCheckBoxImg().setOnClickListener(this);
		mRegisterView.getUserAgreementTV().setOnClickListener(this);
		mRegisterView.getPhoneRegisterButton().setOnClickListener(this);
		mRegisterView.getBackViewBtn().setOnClickListener(this);
		mAgreementView.getConfirmViewBtn().setOnClickListener(this);
		mAgreementView.getCancelViewBtn().setOnClickListener(this);
		mAgreementView.getfinishUserAgreemBtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// These are read on every click, though only the code and register buttons use them.
		String countryCode = mRegisterView.getCountryCodeInputView().getText().toString();
		String phoneNumber = mRegisterView.getPhoneNumberInputView().getText().toString();
		if (v == mRegisterView.getCountryCodeInputView()) {
			showCountryCodeDialog(mRegisterView.getCountryCodeInputView(), mRegisterView.getPhoneNumberInputView());
		} else if (v == mRegisterView.getVerificationCodeBtn()) {
			if (TextUtils.isEmpty(countryCode.trim())) {
				toast("toast_empty_countryCode");
			} else if (TextUtils.isEmpty(phoneNumber.trim())) {
				toast("toast_empty_phoneNumber");
			} else {
				SdkManager.Request request = new SdkManager.Request();
				request.setRequestType(26);
				request.setContentValues(new String[] { countryCode, phoneNumber });
				mManager.sdkRequest(mContext, request);
			}
		} else if (v == mRegisterView.getCheckBoxImg()) {
			// The box is a selected-state toggle, and register refuses to send while it is
			// unselected.
			v.setSelected(!v.isSelected());
		} else if (v == mRegisterView.getUserAgreementTV()) {
			showAgreement(true);
		} else if (v == mRegisterView.getPhoneRegisterButton()) {
			register(countryCode, phoneNumber);
		} else if (v == mRegisterView.getBackViewBtn()) {
			finishFragment();
		} else if (v == mAgreementView.getConfirmViewBtn()) {
			mRegisterView.getCheckBoxImg().setSelected(true);
			showAgreement(false);
		} else if (v == mAgreementView.getCancelViewBtn()) {
			mRegisterView.getCheckBoxImg().setSelected(false);
			showAgreement(false);
		} else if (v == mAgreementView.getfinishUserAgreemBtn()) {
			showAgreement(false);
		}
	}

	private void register(String countryCode, String phoneNumber) {
		String verificationCode = mRegisterView.getVerificationCodeInputView().getText().toString();
		// getContentValues must give at least two entries: index 0 is the password and index 1 the
		// confirmation.
		String[] passwords = mRegisterView.getPasswordInputLayout().getContentValues();
		if (TextUtils.isEmpty(countryCode.trim())) {
			toast("toast_empty_countryCode");
		} else if (TextUtils.isEmpty(phoneNumber.trim())) {
			toast("toast_empty_phoneNumber");
		} else if (TextUtils.isEmpty(verificationCode.trim())) {
			toast("toast_empty_verificationCode");
		} else if (TextUtils.isEmpty(passwords[0].trim())) {
			toast("toast_empty_password");
		} else if (TextUtils.isEmpty(passwords[1].trim())) {
			toast("toast_empty_confirm_password");
		} else if (!passwords[0].equals(passwords[1])) {
			// The passwords are compared untrimmed, so "abc" and "abc " differ and stop here, even
			// though both pass the empty checks.
			toast("toast_frond_behind_password_different");
		} else if (!mRegisterView.getCheckBoxImg().isSelected()) {
			toast("toast_user_agreement");
		} else {
			SdkManager.Request request = new SdkManager.Request();
			request.setRequestType(13);
			// Only the first password is sent; the confirmation is checked here and then dropped.
			request.setContentValues(new String[] { countryCode, phoneNumber, verificationCode, passwords[0] });
			mManager.sdkRequest(mContext, request);
		}
	}

	private void showAgreement(boolean show) {
		mAgreementView.setVisibility(show ? View.VISIBLE : View.GONE);
		mRegisterView.setVisibility(show ? View.GONE : View.VISIBLE);
	}
}
