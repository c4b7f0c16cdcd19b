/*
 * Checks the four inputs of ResetPasswordView in order and sends them as request 21. The first
 * failing check shows its toast and ends the tap; nothing is sent.
 */
package com.talnora.os.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.view.ResetPasswordView;

/**
 * Change password page: account, old password and the new one twice (request 21). On success the
 * container saves the new password and goes back to the login page.
 */
public class ResetPasswordFragment extends BaseFragment {

	private ResetPasswordView mResetView;

	@Override
	protected View getContentView() {
		return new ResetPasswordView(mContext);
	}

	@Override
	protected void initViews() {
		mResetView = (ResetPasswordView) mView;
	}

	@Override
	protected void initDatas() {
	}

	@Override
	protected void initListeners() {
		mResetView.getResetPasswordBtn().setOnClickListener(this);
		mResetView.getBackViewBtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mResetView.getResetPasswordBtn()) {
			String[] values = mResetView.getInputLayoutView().getContentValues();
			if (TextUtils.isEmpty(values[0].trim())) {
				toast("toast_empty_account");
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
				request.setRequestType(21);
				// The whole array goes out, confirmation included, in the order account, old, new,
				// confirm.
				request.setContentValues(values);
				mManager.sdkRequest(mContext, request);
			}
		} else if (v == mResetView.getBackViewBtn()) {
			finishFragment();
		}
	}
}
