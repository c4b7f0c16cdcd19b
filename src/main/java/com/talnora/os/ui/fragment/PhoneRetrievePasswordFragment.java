/*
 * Turns taps on PhoneRetrievePasswordView into SdkManager requests. onClick reads the country
 * code, phone number and SMS code on every tap, then branches on which view was tapped. checkPhone
 * gates both the code request and the retrieve. sendRequest puts a request type and the values, in
 * input order, into one request for mManager.
 */
package com.talnora.os.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.view.PhoneRetrievePasswordView;

/**
 * Phone retrieve password page: the SMS code for the phone (request 26), then the retrieve with that
 * code (request 24); on success the container goes back to the index.
 */
public class PhoneRetrievePasswordFragment extends BaseFragment {

	/**
	 * Set in initViews. initListeners and onClick read it, so they depend on initViews having run
	 * first.
	 */
	private PhoneRetrievePasswordView mRetrieveView;

	@Override
	protected View getContentView() {
		return new PhoneRetrievePasswordView(mContext);
	}

	@Override
	protected void initViews() {
		// The cast holds only while mView is the view that getContentView made.
		mRetrieveView = (PhoneRetrievePasswordView) mView;
	}

	@Override
	protected void initDatas() {
	}

	@Override
	protected void initListeners() {
		// All four views share this fragment as listener; onClick tells them apart by identity.
		mRetrieveView.getCountryCodeInputView().setOnClickListener(this);
		mRetrieveView.getVerificationCodeBtn().setOnClickListener(this);
		mRetrieveView.getRetrieveBtn().setOnClickListener(this);
		mRetrieveView.getBackViewBtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// All three inputs are read before the branch, even for the back button, so every input
		// must exist whichever view was tapped.
		String countryCode = mRetrieveView.getCountryCodeInputView().getText().toString();
		String phoneNumber = mRetrieveView.getPhoneNumberInputView().getText().toString();
		String verificationCode = mRetrieveView.getVerificationCodeInputView().getText().toString();
		if (v == mRetrieveView.getCountryCodeInputView()) {
			// The view makes this input unfocusable, so a tap reaches here and opens the dialog
			// instead of the keyboard.
			showCountryCodeDialog(mRetrieveView.getCountryCodeInputView(), mRetrieveView.getPhoneNumberInputView());
		} else if (v == mRetrieveView.getVerificationCodeBtn()) {
			if (checkPhone(countryCode, phoneNumber)) {
				sendRequest(26, new String[] { countryCode, phoneNumber });
			}
		} else if (v == mRetrieveView.getRetrieveBtn()) {
			if (!checkPhone(countryCode, phoneNumber)) {
				return;
			}
			// Only the check trims. The code and the phone values are sent as typed, so " 1234"
			// goes out with its space.
			if (TextUtils.isEmpty(verificationCode.trim())) {
				toast("toast_empty_verificationCode");
			} else {
				sendRequest(24, new String[] { countryCode, phoneNumber, verificationCode });
			}
		} else if (v == mRetrieveView.getBackViewBtn()) {
			finishFragment();
		}
	}

	/**
	 * Country code is checked first. When both inputs are blank, only the country code toast
	 * shows; false means a toast was already shown.
	 */
	private boolean checkPhone(String countryCode, String phoneNumber) {
		if (TextUtils.isEmpty(countryCode.trim())) {
			toast("toast_empty_countryCode");
			return false;
		} else if (TextUtils.isEmpty(phoneNumber.trim())) {
			toast("toast_empty_phoneNumber");
			return false;
		}
		return true;
	}

	/**
	 * No callback is set on the request, unlike the captcha request of RegisterFragment.
	 */
	private void sendRequest(int type, String[] values) {
		SdkManager.Request request = new SdkManager.Request();
		request.setRequestType(type);
		request.setContentValues(values);
		mManager.sdkRequest(mContext, request);
	}
}
