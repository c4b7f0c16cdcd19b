/*
 * Shows the manage view and routes its three buttons: two open the phone retrieve and change
 * password pages under their own tags, and the back button closes this page.
 */
package com.talnora.os.ui.fragment;

import android.view.View;

import com.talnora.os.ui.view.PhoneAccountManagerView;

/**
 * Phone account manage page: leads to the phone retrieve and the phone change password pages.
 */
public class PhoneAccountManagerFragment extends BaseFragment {

	private PhoneAccountManagerView mManagerView;

	@Override
	protected View getContentView() {
		return new PhoneAccountManagerView(mContext);
	}

	@Override
	protected void initViews() {
		// The cast holds as long as getContentView returns a PhoneAccountManagerView.
		mManagerView = (PhoneAccountManagerView) mView;
	}

	/**
	 * Nothing to load, since the page only links to other pages.
	 */
	@Override
	protected void initDatas() {
	}

	@Override
	protected void initListeners() {
		mManagerView.getRetrievePwdBtn().setOnClickListener(this);
		mManagerView.getResetBtn().setOnClickListener(this);
		mManagerView.getBackViewBtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mManagerView.getRetrievePwdBtn()) {
			startFragment(new PhoneRetrievePasswordFragment(), "PHONE_RETRIEVE_PASSWORD");
		} else if (v == mManagerView.getResetBtn()) {
			startFragment(new PhoneResetPasswordFragment(), "PHONE_RESET_PASSWORD");
		} else if (v == mManagerView.getBackViewBtn()) {
			finishFragment();
		}
	}
}
