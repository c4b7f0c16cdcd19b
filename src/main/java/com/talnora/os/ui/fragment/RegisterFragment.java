package com.talnora.os.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.view.RegisterView;

/**
 * Account register page: shows the captcha of request 23 and registers with request 10 after the
 * checks the bind pages make. The listener fetches a new captcha after a wrong one and calls back
 * here through the request to show it.
 */
public class RegisterFragment extends BaseFragment implements SdkManager.RequestCallBack {

	private RegisterView mRegisterView;

	@Override
	protected View getContentView() {
		return new RegisterView(mContext);
	}

	@Override
	protected void initViews() {
		mRegisterView = (RegisterView) mView;
	}

	@Override
	protected void initDatas() {
		// The captcha is fetched as soon as the page opens, so the picture is there before the
		// first register.
		requestVerCode();
	}

	@Override
	protected void initListeners() {
		mRegisterView.getRegisterBtn().setOnClickListener(this);
		mRegisterView.getVerCodeImageView().setOnClickListener(this);
		mRegisterView.getBackViewBtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mRegisterView.getRegisterBtn()) {
			String[] values = mRegisterView.getInputLayoutView().getContentValues();
			String verCode = mRegisterView.getVerCodeInputView().getText().toString().trim();
			// values follow the input order of RegisterView: account, password, confirmation,
			// email.
			if (TextUtils.isEmpty(values[0].trim())) {
				toast("toast_empty_account");
			} else if (TextUtils.isEmpty(values[1].trim())) {
				toast("toast_empty_password");
			} else if (TextUtils.isEmpty(values[2].trim())) {
				toast("toast_empty_confirm_password");
			} else if (!values[1].trim().equals(values[2].trim())) {
				toast("toast_frond_behind_password_different");
			} else if (!TextUtils.isEmpty(values[3].trim()) && !values[3].trim().matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
				toast("toast_email_match");
			} else if (TextUtils.isEmpty(verCode)) {
				toast("toast_vercode_null");
			} else {
				// The trimmed captcha goes through Controls, not in the content values, which are
				// sent untrimmed.
				Controls.instance().setVerCode(verCode);
				// A wrong captcha is told once, then a new one is fetched.
				Controls.instance().setRefresh(true);
				SdkManager.Request request = new SdkManager.Request();
				request.setRequestType(10);
				request.setContentValues(values);
				// With this callback set, a new captcha picture after a wrong code reaches
				// inValidate.
				request.setRequestCallBack(this);
				mManager.sdkRequest(mContext, request);
			}
		} else if (v == mRegisterView.getVerCodeImageView()) {
			requestVerCode();
		} else if (v == mRegisterView.getBackViewBtn()) {
			finishFragment();
		}
	}

	private void requestVerCode() {
		SdkManager.Request request = new SdkManager.Request();
		request.setRequestType(23);
		request.setRequestCallBack(this);
		mManager.sdkRequest(mContext, request);
	}

	/** The captcha picture has been fetched. */
	@Override
	public void inValidate(boolean refresh) {
		mRegisterView.getVerCodeImageView().setImageBitmap(Controls.instance().getVerCodeBitmap());
		mRegisterView.getVerCodeInputView().setText("");
	}
}
