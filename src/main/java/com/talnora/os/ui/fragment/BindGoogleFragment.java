/*
 * Page that binds an account to Google sign-in. On bind, the form values are stored in Controls
 * and then validated by check with the same rules as the other bind pages. If they pass, the
 * Google sign-in held by Controls starts. On success with a non-empty googleId, request type 14 is
 * sent with the form fields plus that id. Failure does nothing.
 */
package com.talnora.os.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.talnora.google.GoogleSignIn;
import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.view.BindGoogleView;

public class BindGoogleFragment extends BaseFragment{

	private BindGoogleView mBindView;
	private String[] values = null;
	private GoogleSignIn googleSignIn;

	@Override
	protected View getContentView() {
		return new BindGoogleView(mContext);
	}

	@Override
	protected void initViews() {
		mBindView = (BindGoogleView)mView;
	}

	@Override
	protected void initDatas() {

	}

	@Override
	protected void initListeners() {
		mBindView.getBindGoogleBtn().setOnClickListener(this);
		mBindView.getfinishBingAccountBtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v == mBindView.getBindGoogleBtn()){
			// The values are stored before check, so Controls holds the latest input even when
			// validation fails.
			Controls.instance().setGoogleVlues(mBindView.getInputLayoutView().getContentValues());
			if(check()){
				String[] googleValues = Controls.instance().getGoogleVlues();
				Log.i("BindGoogleFragment", "GoogleVlues:"+googleValues[0]);
				Controls.instance().getGoogleSignIn().startSignIn(new GoogleSignIn.GoogleSignInCallBack() {
					@Override
					public void success(String googleId, String idToken, String serverAuthCode) {
						Log.d("msj", "google+ id: " + googleId);
						// The fields are read again when the callback runs, so the request carries
						// the view's content at that moment.
						String[] values = mBindView.getInputLayoutView().getContentValues();
						// An empty googleId sends no request.
						if (!TextUtils.isEmpty(googleId)){
							String[] value = {values[0], values[1], values[2], values[3], googleId};
							SdkManager.Request mRequest = new SdkManager.Request();
							mRequest.setRequestType(14);
							mRequest.setContentValues(value);
							mManager.sdkRequest(mContext,mRequest );
						}
					}
					@Override
					public void failure() {
					}
				});
			}
		}else if(v == mBindView.getfinishBingAccountBtn()){
			finishFragment();
		}

	}

	/**
	 * Applies the same rules as BindAccountFragment.check and also stores the form in the values
	 * field.
	 */
	private boolean check(){
		boolean flag = false;
		values = mBindView.getInputLayoutView().getContentValues();
		if(TextUtils.isEmpty(values[0].trim())){
			toast("toast_empty_account");
		}else if(TextUtils.isEmpty(values[1].trim())){
			toast("toast_empty_password");
		}else if(TextUtils.isEmpty(values[2].trim())){
			toast("toast_empty_confirm_password");
		}else if(!values[1].trim().equals(values[2].trim())){
			toast("toast_frond_behind_password_different");
		}else if(!TextUtils.isEmpty(values[3].trim()) && !values[3].trim().matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")){
			toast("toast_email_match");
		}else{
			flag = true;
		}
		return flag;
	}

}
