/*
 * Validates a form for binding an account to a Twitter login, then runs the Twitter sign-in and
 * sends the form plus the Twitter user id to the SDK manager. onClick checks the account,
 * password, confirmation and an optional email in that order, and the first failure shows a toast
 * and stops. When all checks pass, it stores the inputs in the Controls singleton, sets
 * PageContainer.request_permission_function and starts the login. The finish button just closes
 * the fragment.
 */
package com.talnora.os.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ef.twitter.EfTwitterProxy;
import com.ef.twitter.User;
import com.talnora.os.control.Controls;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.PageContainer;
import com.talnora.os.ui.view.BindTwitterView;
import com.talnora.os.ui.view.base.EfunTwitterButton;

public class BindTwitterFragment extends BaseFragment {

    /**
     * Set in initViews by casting mView, which only succeeds when mView holds a BindTwitterView
     * such as the one getContentView builds.
     */
    private BindTwitterView mBindView;
    /**
     * Inputs read for validation on each bind click, in the order account, password, confirmation,
     * email, so at least four entries are indexed.
     */
    private String[] values;
    /**
     * Inputs read again just before login. The success callbacks read this field when they fire,
     * so they see whatever the latest passing click stored.
     */
    private String[] tw_values;
    /**
     * Fetched once in the constructor. When it is null, a valid bind click only logs an error.
     */
    private EfunTwitterButton twitterLoginButton;

    public BindTwitterFragment() {
        super();
        twitterLoginButton = Controls.instance().getTwitterLoginButton();
    }

    @Override
    protected View getContentView() {
        return new BindTwitterView(mContext);
    }

    @Override
    protected void initViews() {
        mBindView = (BindTwitterView) mView;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initListeners() {
        mBindView.getBindBtn().setOnClickListener(this);
        mBindView.getfinishBingTWBtn().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mBindView.getBindBtn() == v) {
            values = mBindView.getInputLayoutView().getContentValues();
            // Each check trims first, so a field holding only spaces counts as empty.
            if (TextUtils.isEmpty(values[0].trim())) {
                toast("toast_empty_account");
            } else if (TextUtils.isEmpty(values[1].trim())) {
                toast("toast_empty_password");
            } else if (TextUtils.isEmpty(values[2].trim())) {
                toast("toast_empty_confirm_password");
            } else if (!values[1].trim().equals(values[2].trim())) {
                toast("toast_frond_behind_password_different");
            } else if (!TextUtils.isEmpty(values[3].trim())) {
                if (!values[3].trim().matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
                    toast("toast_email_match");
                } else {
                    tw_values = mBindView.getInputLayoutView().getContentValues();
                    // The inputs and the permission flag are set before the login starts, even
                    // when the button turns out to be null below.
                    Controls.instance().setTwvalues(tw_values);
                    PageContainer.request_permission_function = 36;
                    if (twitterLoginButton != null) {
                        twitterLoginButton.loginWithTwitter(new EfTwitterProxy.TwitterCallback() {
                            @Override
                            public void success(User user) {
                                // The Twitter user id is turned into text by concatenation and
                                // added as a fifth entry after the four form values, then sent in
                                // a type 15 request.
                                String[] value = {tw_values[0], tw_values[1], tw_values[2], tw_values[3],user.getId() + ""};
                                SdkManager.Request request = new SdkManager.Request();
                                request.setRequestType(15);
                                request.setContentValues(value);
                                mManager.sdkRequest(mContext, request);
                            }

                            @Override
                            public void failure(String exception) {
                            	// Shows the failure text from the Twitter proxy unchanged.
                            	Toast.makeText(mContext, exception, Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else {
                        Log.e("efun", "twitterLoginButton is null");
                    }
                }
            } else {
                // Same login path as the valid-email branch, reached when the email field is
                // blank.
                tw_values = mBindView.getInputLayoutView().getContentValues();
                Controls.instance().setTwvalues(tw_values);
                PageContainer.request_permission_function = 36;
                if (twitterLoginButton != null) {
                    twitterLoginButton.loginWithTwitter(new EfTwitterProxy.TwitterCallback() {
                        @Override
                        public void success(User user) {
                            String[] value = {tw_values[0], tw_values[1], tw_values[2], tw_values[3],user.getId() + ""};
                            SdkManager.Request request = new SdkManager.Request();
                            request.setRequestType(15);
                            request.setContentValues(value);
                            mManager.sdkRequest(mContext, request);

                        }

                        @Override
                        public void failure(String exception) {
                        	Toast.makeText(mContext, exception, Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    Log.e("efun", "twitterLoginButton is null");
                }
            }

        } else if (v == mBindView.getfinishBingTWBtn()) {
            // Closes this fragment without sending anything.
            finishFragment();
        }
    }
}
