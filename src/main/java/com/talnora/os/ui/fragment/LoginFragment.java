/*
 * Runs the account login screen. It fills the inputs from the saved username and password, passed
 * through decryptEfunData, and the login button sends the entered values to the SDK manager as a
 * type 6 request. The other buttons open the account manager or registration page, or close the
 * fragment.
 */
package com.talnora.os.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.talnora.core.db.EfunDatabase;
import com.talnora.os.control.SdkManager;
import com.talnora.os.ui.view.LoginView;

public class LoginFragment extends BaseFragment {

    private LoginView loginView;

    public LoginFragment() {

    }

    @Override
    protected View getContentView() {
        // The view is kept in loginView as it is created, so initViews has nothing left to do.
        return loginView = new LoginView(mContext);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initDatas() {
        String accountStr = EfunDatabase.getSimpleString(mContext, "Efun.db", "LOGIN_USERNAME");
       String password = EfunDatabase.getSimpleString(mContext, "Efun.db", "LOGIN_PASSWORD");

        // Both stored strings go through decryptEfunData together, and the result fills the inputs
        // in the same account, password order.
        String[] values = decryptEfunData(new String[]{accountStr, password});
        loginView.getInputLayoutView().setContentValues(values);
    }

    @Override
    protected void initListeners() {
        loginView.getUserManagerView().setOnClickListener(this);
        loginView.getResgiterButtonView().setOnClickListener(this);
        loginView.getLoginButtonView().setOnClickListener(this);
        loginView.getfinishLoginBtn().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == loginView.getUserManagerView()) {
            /* jump to User manager page */
            startFragment(new AccountManagerFragment(), "ANNOUNCEMENT");
        } else if (v == loginView.getResgiterButtonView()) {
            /* jump register page */
            startFragment(new RegisterFragment(), "REGISTER");
        } else if (v == loginView.getLoginButtonView()) {
            String[] values = loginView.getInputLayoutView().getContentValues();
            // The account is checked as entered while the password is trimmed, so an account made
            // only of spaces passes this check.
            if (TextUtils.isEmpty(values[0])) {
                toast("toast_empty_account");
            } else if (TextUtils.isEmpty(values[1].trim())) {
                toast("toast_empty_password");
            } else {
                SdkManager.Request request = new SdkManager.Request();
                request.setRequestType(6);
                request.setContentValues(values);
                // The whole input array is sent as read, without trimming.
                mManager.sdkRequest(mContext, request);
            }
        }else if(v == loginView.getfinishLoginBtn()){
            // Closes the fragment without sending a request.
            finishFragment();
        }
    }

}
