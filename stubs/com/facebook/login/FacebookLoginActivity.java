/*
 * Stand-in for the Facebook login screen. It finishes at once: as the account set with
 * LoginManager.setAccount, granting the asked permissions; with the error set with
 * LoginManager.setError; or, with neither, cancelled by the user.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.nio.charset.StandardCharsets;

public class FacebookLoginActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_USER_ID = "user_id";
    static final String EXTRA_NAME = "name";
    static final String EXTRA_TOKEN = "token";
    static final String EXTRA_ERROR = "error";
    static final String EXTRA_AUTHORIZATION = "authorization";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookException error = LoginManager.getError();
        Profile account = LoginManager.getAccount();
        Intent data = new Intent();
        if (error != null) {
            data.putExtra(EXTRA_ERROR, error.getMessage());
            data.putExtra(EXTRA_AUTHORIZATION, error instanceof FacebookAuthorizationException);
            setResult(RESULT_CANCELED, data);
        } else if (account != null) {
            // The token names the user and the permissions granted to this app.
            String grant = account.getId() + "|" + TextUtils.join(",", getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS));
            data.putExtra(EXTRA_USER_ID, account.getId());
            data.putExtra(EXTRA_NAME, account.getName());
            data.putExtra(EXTRA_TOKEN, Base64.encodeToString(grant.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE));
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
