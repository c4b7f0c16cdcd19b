package com.talnora.google;

import android.app.Activity;
import android.content.Intent;

import com.talnora.core.tools.EfunResourceUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Google sign-in for the login pages. The activity given here must pass its results to
 * handleActivityResult; each sign-in answers its callback once.
 */
public class GoogleSignIn {

    /**
     * Marks our result in handleActivityResult. Every other request code is ignored, so this must
     * not clash with other request codes used by the same activity.
     */
    private static final int RC_SIGN_IN = 9001;

    private final Activity mActivity;
    private final GoogleApiClient mGoogleApiClient;
    private GoogleSignInCallBack mCallBack;

    public GoogleSignIn(Activity activity) {
        mActivity = activity;
        // The ID token is asked for the game's web client id, as the sign-in server checks it.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(EfunResourceUtil.findStringByName(activity, "default_web_client_id"))
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * A second call before the result arrives replaces the callback, so only the latest caller is
     * answered.
     */
    public void startSignIn(GoogleSignInCallBack callBack) {
        mCallBack = callBack;
        mActivity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), RC_SIGN_IN);
    }

    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Other request codes (Facebook, VK) are not ours; a result after destroy has no one to tell.
        if (requestCode != RC_SIGN_IN || mCallBack == null) {
            return;
        }
        // The callback is cleared before it is called, so a repeated result for the same request
        // cannot answer twice.
        GoogleSignInCallBack callBack = mCallBack;
        mCallBack = null;
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            callBack.success(acct.getId(), acct.getDisplayName(), acct.getIdToken());
        } else {
            callBack.failure();
        }
    }

    /**
     * With the callback gone, a sign-in result that arrives after destroy is ignored.
     */
    public void handleActivityDestroy(Activity activity) {
        mCallBack = null;
    }

    public interface GoogleSignInCallBack {
        /** The account id, its display name and the ID token. */
        void success(String id, String displayName, String idToken);

        void failure();
    }
}
