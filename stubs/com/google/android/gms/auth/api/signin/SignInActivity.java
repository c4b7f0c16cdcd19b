/*
 * Stand-in for the Google sign-in screen. It finishes at once: signed in as the account set with
 * GoogleSignInApi.setAccount, with an ID token for the server client id the app asked for, or
 * cancelled (status 12501) with none set.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class SignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        if (GoogleSignInApi.accountId == null) {
            data.putExtra(GoogleSignInApi.EXTRA_STATUS, GoogleSignInApi.SIGN_IN_CANCELLED);
            setResult(RESULT_CANCELED, data);
        } else {
            String clientId = getIntent().getStringExtra(GoogleSignInApi.EXTRA_SERVER_CLIENT_ID);
            // The ID token is issued only when the app asked for one: its audience is that client
            // id and its subject the account id.
            String claims = "{\"aud\":" + JSONObject.quote(clientId) + ",\"sub\":" + JSONObject.quote(GoogleSignInApi.accountId) + "}";
            // Unlike a Google ID token, this is only the base64url claims, with no header or
            // signature.
            String idToken = clientId == null ? null
                    : Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
            GoogleSignInApi.signedIn = new GoogleSignInAccount(GoogleSignInApi.accountId, GoogleSignInApi.accountName, idToken);
            data.putExtra(GoogleSignInApi.EXTRA_STATUS, 0);
            data.putExtra(GoogleSignInApi.EXTRA_ID, GoogleSignInApi.accountId);
            data.putExtra(GoogleSignInApi.EXTRA_NAME, GoogleSignInApi.accountName);
            data.putExtra(GoogleSignInApi.EXTRA_ID_TOKEN, idToken);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
