/*
 * Extends the inherited index page: it swaps the content for an IndexView, takes that view's phone
 * login part once the parent's views are set up, and fills the phone fields from stored values. It
 * adds its own click listeners after the parent's. Clicks on the four phone views are handled
 * here, and any other click falls through to the parent's handler.
 */
package com.talnora.os.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnora.core.db.EfunDatabase;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.view.IndexView;
import com.talnora.os.ui.view.PhoneLoginView;

/**
 * The index page when phone login is on: the phone login, with register and account manage, above
 * the logins of EfunIndexFragment.
 */
public class IndexFragment extends EfunIndexFragment {

	private PhoneLoginView mPhoneLoginView;

	@Override
	protected View getContentView() {
		return new IndexView(mContext);
	}

	@Override
	protected void initViews() {
		// The parent's views come first, then the phone part, which relies on mView being the
		// IndexView that getContentView returns.
		super.initViews();
		mPhoneLoginView = ((IndexView) mView).getPhoneLoginView();
	}

	@Override
	protected void initDatas() {
		// The phone account the last phone login or register saved.
		String[] values = decryptEfunData(new String[] {
				EfunDatabase.getSimpleString(mContext, "Efun.db", "phone_country_code"),
				EfunDatabase.getSimpleString(mContext, "Efun.db", "phone_number"),
				EfunDatabase.getSimpleString(mContext, "Efun.db", "phone_login_password") });
		// The indexes follow the key order above: 0 country code, 1 phone number, 2 password.
		mPhoneLoginView.getCountryCodeInputView().setText(values[0]);
		mPhoneLoginView.getPhoneNumberInputView().setText(values[1]);
		mPhoneLoginView.getPasswordInputView().setText(values[2]);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		mPhoneLoginView.getCountryCodeInputView().setOnClickListener(this);
		mPhoneLoginView.getPhoneLoginButton().setOnClickListener(this);
		mPhoneLoginView.getPhoneRegisterButton().setOnClickListener(this);
		mPhoneLoginView.getAccountManageButton().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mPhoneLoginView.getCountryCodeInputView()) {
			showCountryCodeDialog(mPhoneLoginView.getCountryCodeInputView(), mPhoneLoginView.getPhoneNumberInputView());
		} else if (v == mPhoneLoginView.getPhoneLoginButton()) {
			String[] values = { mPhoneLoginView.getCountryCodeInputView().getText().toString(),
					mPhoneLoginView.getPhoneNumberInputView().getText().toString(),
					mPhoneLoginView.getPasswordInputView().getText().toString() };
			// The checks run in order, and the first empty field stops with its toast. A field of
			// only spaces counts as empty, yet request 7 sends the untrimmed texts.
			if (TextUtils.isEmpty(values[0].trim())) {
				toast("toast_empty_countryCode");
			} else if (TextUtils.isEmpty(values[1].trim())) {
				toast("toast_empty_phoneNumber");
			} else if (TextUtils.isEmpty(values[2].trim())) {
				toast("toast_empty_password");
			} else {
				SdkManager.Request request = new SdkManager.Request();
				request.setRequestType(7);
				request.setContentValues(values);
				mManager.sdkRequest(mContext, request);
			}
		} else if (v == mPhoneLoginView.getPhoneRegisterButton()) {
			startFragment(new PhoneRegisterFragment(), "PHONE_REGISTER");
		} else if (v == mPhoneLoginView.getAccountManageButton()) {
			startFragment(new PhoneAccountManagerFragment(), "PHONE_ACCOUNT_MANAGER");
		} else {
			// Any other view, such as the parent's login buttons, is handled by EfunIndexFragment.
			super.onClick(v);
		}
	}
}
