/*
 * Validates a form for binding an account to a VK login, then runs the VK sign-in and sends the
 * four form values plus the returned VK uid to the SDK manager as a type 16 request. The checks
 * come in a fixed order: account, password, matching confirmation, then an optional email. The
 * first failure shows a toast and stops.
 */
package com.talnora.os.ui.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.PageContainer;
import com.talnora.os.ui.view.BindVKView;
import com.talnora.vk.sdk.callback.VkLoginCallback;
import com.talnora.vk.sdk.entrance.VkManager;

public class BindVKFragment extends BaseFragment{
	private BindVKView mBindView;
	/**
	 * Inputs read for validation only; the login branches use a fresh local array instead.
	 */
	private String [] values;
	public BindVKFragment() {
		
	}
	
	@Override
	protected View getContentView() {
		
		return new BindVKView(mContext);
	}

	@Override
	protected void initViews() {
		// The cast only succeeds when mView holds a BindVKView such as the one getContentView
		// builds.
		mBindView = (BindVKView) mView;
	}

	@Override
	protected void initDatas() {
		
	}

	@Override
	protected void initListeners() {
		mBindView.getBindVKBtn().setOnClickListener(this);
		mBindView.getfinishBingAccountBtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (mBindView.getBindVKBtn() == v) {
			values = mBindView.getInputLayoutView().getContentValues();
			if (TextUtils.isEmpty(values[0].trim())) {
				toast("toast_empty_account");
			} else if (TextUtils.isEmpty(values[1].trim())) {
				toast("toast_empty_password");
			} else if (TextUtils.isEmpty(values[2].trim())) {
				toast("toast_empty_confirm_password");
			} else if (!values[1].trim().equals(values[2].trim())) {
				toast("toast_frond_behind_password_different");
			} else if (!TextUtils.isEmpty(values[3].trim())) {
				// The pattern runs on the untrimmed email, so leading or trailing spaces make it
				// fail even though the emptiness check above trims.
				if (!values[3].matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
					toast("toast_email_match");
				} else {
					// This final local array shadows the field so that the anonymous callback can
					// capture it.
					final String values[] = mBindView.getInputLayoutView().getContentValues();
					Controls.instance().setValues(values);
					PageContainer.request_permission_function = 39;
					// The context is cast to Activity, so the fragment must be hosted where
					// mContext is an Activity.
					VkManager.getInstance().vkLogin((Activity)mContext, new VkLoginCallback() {
						
						@Override
						public void loginCallback(String uid) {
							// The VK uid becomes the fifth entry, after account, password,
							// confirmation and email.
							final String[] bindValues = {values[0], values[1], values[2], values[3], uid};
							SdkManager.Request request = new SdkManager.Request();
							request.setRequestType(16);
							request.setContentValues(bindValues);
							mManager.sdkRequest(mContext, request);
						}
					});
				}
			} else {
				// Same flow as the valid-email branch, taken when no email was entered.
				final String values[] = mBindView.getInputLayoutView().getContentValues();
				Controls.instance().setValues(values);
				PageContainer.request_permission_function = 39;
				VkManager.getInstance().vkLogin((Activity)mContext, new VkLoginCallback() {
					
					@Override
					public void loginCallback(String uid) {
						final String[] bindValues = {values[0], values[1], values[2], values[3], uid};
						SdkManager.Request request = new SdkManager.Request();
						request.setRequestType(16);
						request.setContentValues(bindValues);
						mManager.sdkRequest(mContext, request);
					}
				});
			}

		}else if(v == mBindView.getfinishBingAccountBtn()){
			finishFragment();
		}
	}
}
