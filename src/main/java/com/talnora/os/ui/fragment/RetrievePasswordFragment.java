/*
 * Checks the two inputs of RetrievePasswordView and sends them as request 8 only when the account
 * is set and the email is set and well formed.
 */
package com.talnora.os.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.view.RetrievePasswordView;

/**
 * Retrieve password page: account and its email (request 8).
 */
public class RetrievePasswordFragment extends BaseFragment {

	private RetrievePasswordView mRetrieveView;

	@Override
	protected View getContentView() {
		return new RetrievePasswordView(mContext);
	}

	@Override
	protected void initViews() {
		mRetrieveView = (RetrievePasswordView) mView;
	}

	@Override
	protected void initDatas() {
	}

	@Override
	protected void initListeners() {
		mRetrieveView.getRetrieveBtn().setOnClickListener(this);
		mRetrieveView.getfinishRetrievePwdBtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mRetrieveView.getRetrieveBtn()) {
			String[] values = mRetrieveView.getInputLayoutView().getContentValues();
			if (TextUtils.isEmpty(values[0].trim())) {
				toast("toast_empty_account");
			} else if (TextUtils.isEmpty(values[1].trim())) {
				toast("toast_empty_email");
			} else if (!values[1].trim().matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
				toast("toast_email_match");
			} else {
				SdkManager.Request request = new SdkManager.Request();
				request.setRequestType(8);
				request.setContentValues(values);
				mManager.sdkRequest(mContext, request);
			}
		} else if (v == mRetrieveView.getfinishRetrievePwdBtn()) {
			finishFragment();
		}
	}
}
