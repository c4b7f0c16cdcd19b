/*
 * Checks the four inputs of the change password view in order, toasting on the first failure, and
 * sends them unchanged as request 25; the close button just closes the page.
 */
package com.talnora.os.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.view.PhoneResetPasswordView;

/**
 * Phone change password page: "country code-phone number", the old password and the new one twice
 * (request 25); on success the container goes back to the index.
 */
public class PhoneResetPasswordFragment extends BaseFragment {

	private PhoneResetPasswordView mResetView;

	@Override
	protected View getContentView() {
		return new PhoneResetPasswordView(mContext);
	}

	@Override
	protected void initViews() {
		mResetView = (PhoneResetPasswordView) mView;
	}

	@Override
	protected void initDatas() {
	}

	@Override
	protected void initListeners() {
		mResetView.getResetPasswordBtn().setOnClickListener(this);
		mResetView.getfinishResetPwdBtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mResetView.getResetPasswordBtn()) {
			String[] values = mResetView.getInputLayoutView().getContentValues();
			if (TextUtils.isEmpty(values[0].trim())) {
				toast("toast_empty_phoneNumber");
			} else if (!values[0].trim().matches("\\d+-\\d+")) {
				toast("toast_login_format_error");
			} else if (TextUtils.isEmpty(values[1].trim())) {
				toast("toast_empty_old_password");
			} else if (TextUtils.isEmpty(values[2].trim())) {
				toast("toast_empty_new_password");
			} else if (TextUtils.isEmpty(values[3].trim())) {
				toast("toast_empty_confirm_new_password");
			} else if (!values[2].equals(values[3])) {
				toast("toast_frond_behind_password_different");
			} else {
				SdkManager.Request request = new SdkManager.Request();
				request.setRequestType(25);
				// The whole array is sent untrimmed, in the view's order: 0 account, 1 old
				// password, 2 new password, 3 confirmation.
				request.setContentValues(values);
				mManager.sdkRequest(mContext, request);
			}
		} else if (v == mResetView.getfinishResetPwdBtn()) {
			finishFragment();
		}
	}
}
