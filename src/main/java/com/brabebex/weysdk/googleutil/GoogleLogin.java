/*
 * Singleton that signs the player in with Google and reports the outcome to the Unity side through
 * WSdkActivity.sendU3dMessage on "loginCallback". Init must run first, because it stores the
 * activity and builds the GoogleApiClient that Login and logout use. GoogleService.Init must also
 * run first, because Login depends on its Play services check. Login starts the sign-in activity,
 * and the host activity must pass its results to onActivityResult, which hands them to
 * handleSignInResult. On success the account data goes into the shared LoginUtil singleton. On
 * failure a code is sent to Unity instead.
 */
package com.brabebex.weysdk.googleutil;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.brabebex.weysdk.LoginUtil;
import com.brabebex.weysdk.WSdkActivity;
import com.brabebex.weysdk.WSdkPlatform;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleLogin {
    private Activity m_activity;

    private static GoogleLogin instance;
    /**
     * Creates the instance lazily on the first call. Every later call returns the same object, so
     * the activity and client set by Init stay in place for all callers.
     */
    public static GoogleLogin getInstance() {
        if (instance == null) {
            instance = new GoogleLogin();
        }
        return instance;
    }

    private GoogleApiClient mGoogleApiClient;
    private GoogleSignInAccount acct;

    /**
     * Requesting an ID token for server_client_id is what lets getIdToken return a token later,
     * and that token is copied into LoginUtil. Until this runs, m_activity and mGoogleApiClient
     * are null.
     */
    public void Init(Activity activity, String server_client_id) {
        this.m_activity = activity;
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(server_client_id)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(m_activity)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * onActivityResult compares incoming request codes against this value to pick out the sign-in
     * result.
     */
    private static final int RC_SIGN_IN = 9001;

    public void Login() {
        // When Play services are unusable, checkGoogleService may show a resolution dialog and
        // returns false. The game then receives code "2" at once and no sign-in activity starts.
        if (GoogleService.getInstance().checkGoogleService()) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            m_activity.startActivityForResult(signInIntent, RC_SIGN_IN);
        }
        else {
            try {
                JSONObject result=new JSONObject();
                result.put("code","2");//1：成功2:不匹配 3:用户取消
                WSdkActivity.sendU3dMessage("loginCallback",result.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void logout() {
        Log.d("wsdk", "logout");
        try {
            // The sign-out result is ignored and exceptions are only logged, so the game gets no
            // callback for logout.
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                        }});
        } catch (Exception e) {
            Log.d("wsdk", "Logout:" + e.getLocalizedMessage());
        }
    }

    /**
     * Any request code other than RC_SIGN_IN is ignored. This lets the host activity forward every
     * result here as well as to GooglePay.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("wsdk", "ActivityResult:" + requestCode + " resultCode:" + resultCode);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    private void handleSignInResult(GoogleSignInResult googleSignInResult) {

        Log.d("wsdk", "ActivityResult:" + googleSignInResult.isSuccess() + googleSignInResult.getStatus());
        // Id, display name and ID token are written into LoginUtil before LoginSuccess is called,
        // and the login type is set to Google Play.
        if (googleSignInResult.isSuccess()) {
            acct = googleSignInResult.getSignInAccount();
            LoginUtil lg = LoginUtil.getInstance();
            lg.id=acct.getId();
            lg.name=acct.getDisplayName();
            lg.token=acct.getIdToken();
            lg.loginType = WSdkPlatform.eLoginType_GooglePlay;
            lg.LoginSuccess();
        } else {
            // 12501: sign-in cancelled by the user
            if((googleSignInResult.getStatus().getStatusCode() == 12501) || (googleSignInResult.getStatus().toString().contains("INTERNAL_ERROR")))//定义取消状态
            {
                try
                {
                    JSONObject result=new JSONObject();
                    result.put("code","3");//1：成功2:不匹配 3:用户取消
                    WSdkActivity.sendU3dMessage("loginCallback",result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else
            {
                try
                {
                    JSONObject result=new JSONObject();
                    result.put("code","2");//1：成功2:不匹配 3:用户取消
                    WSdkActivity.sendU3dMessage("loginCallback",result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
