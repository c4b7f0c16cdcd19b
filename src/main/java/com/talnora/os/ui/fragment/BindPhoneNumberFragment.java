/*
 * Page with the same four-field bind form. After the same checks as the other bind pages, it sends
 * request type 22 with the values as entered; the back button calls finishFragment.
 */
package com.talnora.os.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.view.BindPhoneNumberView;

public class BindPhoneNumberFragment extends BaseFragment {

	private BindPhoneNumberView mBindView;
	/**
	 * Holds the form from the most recent bind click.
	 */
	private String[] values;

	@Override
	protected View getContentView() {
		return new BindPhoneNumberView(mContext);
	}

	@Override
	protected void initViews() {
		mBindView = (BindPhoneNumberView) mView;
	}

	@Override
	protected void initDatas() {

	}

	@Override
	protected void initListeners() {
		mBindView.getBindBtn().setOnClickListener(this);
		mBindView.getBackViewBtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (mBindView.getBindBtn() == v) {
			values = mBindView.getInputLayoutView().getContentValues();
			if (TextUtils.isEmpty(values[0].trim())) {
				toast("toast_empty_account");
			} else if (TextUtils.isEmpty(values[1].trim())) {
				toast("toast_empty_password");
			} else if (TextUtils.isEmpty(values[2].trim())) {
				toast("toast_empty_confirm_password");
			} else if (!values[1].trim().equals(values[2].trim())) {
				toast("toast_frond_behind_password_different");
			} else if (!TextUtils.isEmpty(values[3].trim())
					&& !values[3].trim().matches(
							"\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
				toast("toast_email_match");
			} else {
				SdkManager.Request mRequest = new SdkManager.Request();
				mRequest.setRequestType(22);
				// The array is passed untrimmed; trimming was used only for validation.
				mRequest.setContentValues(values);
				mManager.sdkRequest(mContext, mRequest);
			}
		} else if (mBindView.getBackViewBtn() == v) {
			finishFragment();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only forwards to the superclass; no result code is handled here.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
