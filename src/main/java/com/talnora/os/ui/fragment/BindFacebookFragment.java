/*
 * Page that binds an account to a Facebook user. The bind button applies the same field rules as
 * the other bind pages, keeps the entered values in the values field, and starts Facebook login
 * through the proxy held by Controls. On success it sends request type 11 with the four fields
 * plus the Facebook user id. onActivityResult sends the same request when result code 1003 carries
 * a non-empty "data" extra. Login errors and cancellation do nothing, so the page stays open.
 */
package com.talnora.os.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.view.BindFacebookView;
import com.facebook.efun.EfunFacebookProxy;

public class BindFacebookFragment extends BaseFragment{
	
	private BindFacebookView mBindView;
	/**
	 * Kept in a field because the login callback and onActivityResult run after onClick returns
	 * and need the values from the last bind click.
	 */
	private String[] values;

	@Override
	protected View getContentView() {
		return new BindFacebookView(mContext);
	}
	
	@Override
	protected void initViews() {
		mBindView = (BindFacebookView)mView;
	}

	@Override
	protected void initDatas() {
	
	}

	@Override
	protected void initListeners() {
		mBindView.getBindBtn().setOnClickListener(this);
		mBindView.getfinishBingFBBtn().setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		 if(mBindView.getBindBtn() == v){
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
				// The cast holds because onAttach stored getActivity() in mContext.
				Controls.instance().getEfunFacebookProxy().fbLogin((Activity)mContext, new EfunFacebookProxy.EfunFbLoginCallBack() {
					
					@Override
					public void onSuccess(EfunFacebookProxy.User user) {
						// The Facebook user id is appended as a fifth element after the four form
						// fields.
						String[] bindValues = {BindFacebookFragment.this.values[0],BindFacebookFragment.this.values[1],BindFacebookFragment.this.values[2],BindFacebookFragment.this.values[3],user.getUserId()};
						SdkManager.Request mRequest = new SdkManager.Request();
						mRequest.setRequestType(11);
						mRequest.setContentValues(bindValues);
						mManager.sdkRequest(mContext,mRequest );
					}
					
					@Override
					public void onError(String arg0) {
						
					}
					
					@Override
					public void onCancel() {
						
					}
				});
			}
		 } else if(mBindView.getfinishBingFBBtn() == v) {
			 finishFragment();
		 }
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1003 is acted on; any other code is ignored.
		if(resultCode == 1003) {
			String fbUserId = data.getStringExtra("data");
			// A null or empty user id sends nothing.
			if(fbUserId!= null && fbUserId.equals("") == false) {
				String[] bindValues = new String[5];
				bindValues[0] = values[0];
				bindValues[1] = values[1];
				bindValues[2] = values[2];
				bindValues[3] = values[3];
				bindValues[4] = fbUserId;
				
				SdkManager.Request mRequest = new SdkManager.Request();
				mRequest.setRequestType(11);
				mRequest.setContentValues(bindValues);
				mManager.sdkRequest(mContext,mRequest );
			}
		}
	}
	
}
