/*
 * Shows the entry screen and turns each button into a login action. The login button opens
 * LoginFragment, and play-now sends a type 1 request with no values. The Facebook, Google, Twitter
 * and VK buttons each run that service's sign-in, then send its user id to the SDK manager. A
 * third-party button is wired only when EfunLoginUtil holds a non-null order for that service and
 * the view has the button. Each successful sign-in saves the user id to the simple-info store
 * before the request. Twitter and VK also set PageContainer.request_permission_function first.
 */
package com.talnora.os.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ef.twitter.EfTwitterProxy;
import com.ef.twitter.User;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.google.GoogleSignIn;
import com.talnora.os.control.Controls;
import com.talnora.os.control.EfunLoginUtil;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.PageContainer;
import com.talnora.os.ui.view.EfunIndexView;
import com.talnora.vk.sdk.callback.VkLoginCallback;
import com.talnora.vk.sdk.entrance.VkManager;
import com.facebook.efun.EfunFacebookProxy;

public class EfunIndexFragment extends BaseFragment {

    /**
     * Set in initViews from mView. onClick compares the clicked view against its buttons by
     * reference.
     */
    private EfunIndexView mLoginView;

    @Override
    protected View getContentView() {
        return new EfunIndexView(mContext);
    }

    @Override
    protected void initViews() {
        mLoginView = (EfunIndexView) mView;
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initListeners() {
        // Login and play-now are always wired; the service buttons depend on configuration.
        mLoginView.getLoginBtn().setOnClickListener(this);
        mLoginView.getPlayNow().setOnClickListener(this);
        // A service with no order, or a view without that button, gets no listener, so its branch
        // in onClick is never reached from that button.
        if(EfunLoginUtil.getInstance().fbOrder != null){
        	if (mLoginView.getFacebookBtn() != null) {
        		mLoginView.getFacebookBtn().setOnClickListener(this);
        	}
        }
        if(EfunLoginUtil.getInstance().twitterOrder != null){
        	if(mLoginView.getTwitter() != null){
        		mLoginView.getTwitter().setOnClickListener(this);
        	}
        }
        if(EfunLoginUtil.getInstance().googleOrder != null){
        	if (mLoginView.getGoogleBtn() != null) {
        		mLoginView.getGoogleBtn().setOnClickListener(this);
        	}
        }
        if(EfunLoginUtil.getInstance().vkOrder != null){
        	if (mLoginView.getVK() != null) {
        		mLoginView.getVK().setOnClickListener(this);
        	}
        }
        
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by reference, and the first branch whose getter returns the clicked
        // view runs.
        if (v == mLoginView.getLoginBtn()) {
            startFragment(new LoginFragment(), "LOGIN");
        } else if (v == mLoginView.getFacebookBtn()) {// click facebook
            // Without a Facebook proxy the click does nothing, not even show the progress dialog.
            if(Controls.instance().getEfunFacebookProxy()!=null){
                // The dialog stays up through both the login and the business id lookup, and every
                // exit path below dismisses it.
                showDialog();
               Controls.instance().getEfunFacebookProxy().fbLogin((Activity)mContext, new EfunFacebookProxy.EfunFbLoginCallBack() {
                   @Override
                   public void onSuccess(EfunFacebookProxy.User user) {
                       Log.i("efun", "facebook:Success Login");
                       // A successful Facebook login is not enough: the business id must also be
                       // fetched before any request is sent.
                       Controls.instance().getEfunFacebookProxy().requestBusinessId(getActivity(),  new EfunFacebookProxy.EfunFbBusinessIdCallBack() {
                           @Override
                           public void onSuccess(String businessId) {
                               Log.i("efun", "facebook:Success Login get businessId");
                               dismiss();
                               // Stores the business ids and the Facebook user id, then sends a
                               // type 3 request carrying only the user id.
                               EfunDatabase.saveSimpleInfo(mContext, "Efun.db", "EFUN_APP_BUSINESS_IDS", businessId);
                               EfunDatabase.saveSimpleInfo(mContext, "Efun.db", "efunfbid", user.getUserId());
                               String[] values = { user.getUserId() };
                               SdkManager.Request request = new SdkManager.Request();
                               request.setRequestType(3);
                               request.setContentValues(values);
                               mManager.sdkRequest(mContext, request);
                           }

                           @Override
                           public void onError() {
                               dismiss();
                               toast("toast_facebook_login_Error");
                           }
                       });
                   }

                   @Override
                   public void onError(String s) {
                       // Login errors and cancellation show the same toast as a failed business id
                       // lookup.
                       dismiss();
                       toast("toast_facebook_login_Error");
                   }

                   @Override
                   public void onCancel() {
                       dismiss();
                       toast("toast_facebook_login_Error");
                   }
               });
            }


        } else if (v == mLoginView.getPlayNow()) {
            // click playNow
            EfunDatabase.getSimpleString(mContext, "Efun.db", "ADS_PARTNER_NAME");

            // Play-now sends a type 1 request with no content values.
            SdkManager.Request request = new SdkManager.Request();
            request.setRequestType(1);
            mManager.sdkRequest(mContext, request);
        } else if (v == mLoginView.getGoogleBtn()) {
        	// Without a Google sign-in object the click does nothing.
        	if(Controls.instance().getGoogleSignIn()!=null){
        		Controls.instance().getGoogleSignIn().startSignIn(new GoogleSignIn.GoogleSignInCallBack() {
    				
    				@Override
    				public void success(String id, String givenName, String familyName) {
    					// The id is saved even when empty, but only a non-empty id leads to a type
    					// 2 request.
    					EfunDatabase.saveSimpleInfo(mContext, "Efun.db", "efungoogleid", id);
    					Log.d("msj","google+ id: "+ id);
    					if (!TextUtils.isEmpty(id)) {
    						String[] values = {id};
    						SdkManager.Request request = new SdkManager.Request();
    						request.setRequestType(2);
    						request.setContentValues(values);
    						mManager.sdkRequest(mContext, request);
    					}
    				}
    				
    				// A failed Google sign-in is ignored here.
    				@Override
    				public void failure() {
    				}
    			});
        	}
            
        } else if (v == mLoginView.getTwitter()) {
            // The flag is set before the null check, so it changes even when no Twitter button
            // exists.
            PageContainer.request_permission_function = 33;
            if (mLoginView.getTwitter() != null) {
                // The Twitter button performs the login itself. The user id is turned into text,
                // saved and sent as the only value of a type 4 request.
                mLoginView.getTwitter().loginWithTwitter(new EfTwitterProxy.TwitterCallback() {
                    @Override
                    public void success(User user) {
                        String id = user.getId() + "";
                        EfunDatabase.saveSimpleInfo(mContext, "Efun.db", "efuntwitterid", id);

                        String[] values = {id};
                        SdkManager.Request request = new SdkManager.Request();
                        request.setRequestType(4);
                        request.setContentValues(values);
                        mManager.sdkRequest(mContext, request);
                    }

                    @Override
                    public void failure(String exception) {
                    	Toast.makeText(mContext, exception, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else if (v == mLoginView.getVK()) {
        	PageContainer.request_permission_function = 38;
        	// The VK uid is logged, saved and sent unchanged as the only value of a type 5
        	// request. The context must be an Activity for the cast.
        	VkManager.getInstance().vkLogin((Activity)mContext, new VkLoginCallback() {
				
				@Override
				public void loginCallback(String uid) {
					EfunLogUtil.logI("=====>vk uid ="+uid);
					final String values[] = {uid};
					EfunDatabase.saveSimpleInfo(mContext, "Efun.db", "efunvkid", values[0]);
					SdkManager.Request request = new SdkManager.Request();
					request.setRequestType(5);
					request.setContentValues(values);
					mManager.sdkRequest(mContext, request);
				}
			});
		}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class, with no result handling of its own.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
