/*
 * Account-management page that shows AccountManagerView and sends each button to a reset-password,
 * retrieve-password, account-bind or third-party bind page, or closes the page. initListeners
 * always wires the four fixed buttons. Each social bind button is wired only when its order field
 * in the shared EfunLoginUtil singleton is non-null and the matching login check passes for the
 * current platform, version and package. When there is no saved login bean and isValuation is
 * empty, default orders are first written, so Facebook and Google become eligible, and Twitter and
 * VK as well when their resources are present. onClick identifies the clicked button by comparing
 * it with each getter.
 */
package com.talnora.os.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.control.EfunLoginUtil;
import com.talnora.os.ui.view.AccountManagerView;
import com.talnora.os.utils.EfunHelper;

public class AccountManagerFragment extends BaseFragment {

	private AccountManagerView mAccountManangerView;

	@Override
	protected View getContentView() {
		return new AccountManagerView(mContext);
	}
	
	@Override
	protected void initViews() {
		// mView is the AccountManagerView built in getContentView, and BaseFragment creates it
		// before initViews runs, so this cast holds.
		mAccountManangerView = (AccountManagerView)mView;
	}
	
	@Override
	protected void initDatas() {
		
	}

	@Override
	protected void initListeners() {
		mAccountManangerView.getResetPasswordBtn().setOnClickListener(this);
		mAccountManangerView.getFreeBindBtn().setOnClickListener(this);
		mAccountManangerView.getmRetrievePasswordBtn().setOnClickListener(this);
		mAccountManangerView.getfinishAcconutBtn().setOnClickListener(this);

				// This branch is empty: when a login bean exists or isValuation is set, the order
				// values already held in EfunLoginUtil are left as they are.
				if(EfunLoginUtil.getInstance().getLoginBean(mContext)!=null || !TextUtils.isEmpty(EfunLoginUtil.getInstance().isValuation)){

				}else {
					// These writes go to the singleton, so other pages that read these order
					// fields see them too.
					EfunLoginUtil.getInstance().fbOrder =1;
					EfunLoginUtil.getInstance().googleOrder=2;

					String twitterApiKey = EfunResourceUtil.findStringByName(mContext, "twitter_API_KEY");
					// An empty twitter_API_KEY leaves twitterOrder unchanged, so the Twitter
					// button is wired only if an order was set elsewhere.
					if (!TextUtils.isEmpty(twitterApiKey)){
						EfunLoginUtil.getInstance().twitterOrder = 3;
					}

					int efun_vk_app_id = EfunHelper.getIntResByName(mContext, "com_vk_sdk_AppId");
					// A result of 0 is treated as VK not configured, and vkOrder is left
					// untouched.
					if (efun_vk_app_id!= 0){
						EfunLoginUtil.getInstance().vkOrder = 5;
					}
				}

		// twitter
		if (EfunLoginUtil.getInstance().isTwitterLogin(appPlatform,version,packageName)){
			// The view may return null for a bind button, so it is checked before a listener is
			// attached.
			if(EfunLoginUtil.getInstance().twitterOrder!=null && mAccountManangerView.getmTwitterBindBtn() != null){
				mAccountManangerView.getmTwitterBindBtn().setOnClickListener(this);
			}
		}

		//google
		if(EfunLoginUtil.getInstance().isGoogleLogin(appPlatform,version,packageName)){
			if(EfunLoginUtil.getInstance().googleOrder!=null && mAccountManangerView.getGoogleBindBtn() != null){
				mAccountManangerView.getGoogleBindBtn().setOnClickListener(this);
			}
		}

		// Both the order and the VK login check must hold before the VK button is wired.
		if(EfunLoginUtil.getInstance().vkOrder != null && EfunLoginUtil.getInstance().isVKLogin(appPlatform,version,packageName)){

			if (mAccountManangerView.getVKBtn() != null){
				mAccountManangerView.getVKBtn().setOnClickListener(this);
			}
		}

		if (EfunLoginUtil.getInstance().fbOrder !=null && EfunLoginUtil.getInstance().isFbLoginOpen(appPlatform,version,packageName)){

			if (mAccountManangerView.getFacebookBindBtn() != null){
				mAccountManangerView.getFacebookBindBtn().setOnClickListener(this);
			}
		}

	}

	
	@Override
	public void onClick(View v) {
		// Buttons are matched by reference against the view's getters. Each tag string passed to
		// startFragment names the page given to the container.
		if (v == mAccountManangerView.getResetPasswordBtn()) {
			startFragment(new ResetPasswordFragment(), "RESET_PASSWORD");
		} else if (v == mAccountManangerView.getmRetrievePasswordBtn()) {
			startFragment(new RetrievePasswordFragment(), "FORGET_PASSWORD");
		} else if (v == mAccountManangerView.getFreeBindBtn()) {
			startFragment(new BindAccountFragment(), "BIND");
		} else if (v == mAccountManangerView.getFacebookBindBtn()) {
			startFragment(new BindFacebookFragment(), "BIND_FB");
		} else if (v == mAccountManangerView.getmTwitterBindBtn()) {
			startFragment(new BindTwitterFragment(), "BIND_TWITTER");
		}  else if (v == mAccountManangerView.getGoogleBindBtn()) {
			startFragment(new BindGoogleFragment(), "BIND_GOOGLE");
		} else if (v == mAccountManangerView.getfinishAcconutBtn()) {
			// finishFragment decides between returning to login, popping one page or closing the
			// activity.
			finishFragment();
		} else if (v == mAccountManangerView.getVKBtn()) {
			startFragment(new BindVKFragment(), "BIND_VK");
		}
	}
	
}
