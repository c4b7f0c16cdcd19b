/*
 * Stand-in for the Facebook SDK's login manager (com.facebook.login). A login opens the stand-in
 * login screen (FacebookLoginActivity) for result with request code 64206. It signs in the account
 * set with setAccount, ends with the error set with setError, and with neither the user cancelled.
 * The result reaches the callback registered here through CallbackManager.onActivityResult.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final int REQUEST_CODE = 64206;
    private static LoginManager instance;
    private static Profile account;
    private static FacebookException error;
    private DefaultAudience defaultAudience = DefaultAudience.FRIENDS;
    private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** The account the next logins sign in; a null id means none, so the user cancels. */
    public static void setAccount(String userId, String name) {
        account = userId == null ? null : new Profile(userId, name);
    }

    /** The account that was set, or null. */
    public static Profile getAccount() {
        return account;
    }

    /**
     * For tests and the start: the error the next logins end with (a FacebookAuthorizationException when the user
     * refused, another FacebookException for any other fault); null for none.
     */
    public static void setError(FacebookException loginError) {
        error = loginError;
    }

    static FacebookException getError() {
        return error;
    }

    public DefaultAudience getDefaultAudience() {
        return defaultAudience;
    }

    public void setDefaultAudience(DefaultAudience audience) {
        defaultAudience = audience;
    }

    public LoginBehavior getLoginBehavior() {
        return loginBehavior;
    }

    public void setLoginBehavior(LoginBehavior behavior) {
        loginBehavior = behavior;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, FacebookLoginActivity.class);
        intent.putStringArrayListExtra(FacebookLoginActivity.EXTRA_PERMISSIONS, new ArrayList<String>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerHandler(REQUEST_CODE, (resultCode, data) -> {
            String message = data == null ? null : data.getStringExtra(FacebookLoginActivity.EXTRA_ERROR);
            if (message != null) {
                callback.onError(data.getBooleanExtra(FacebookLoginActivity.EXTRA_AUTHORIZATION, false)
                        ? new FacebookAuthorizationException(message) : new FacebookException(message));
            } else if (resultCode == Activity.RESULT_OK) {
                AccessToken token = new AccessToken(data.getStringExtra(FacebookLoginActivity.EXTRA_TOKEN),
                        data.getStringExtra(FacebookLoginActivity.EXTRA_USER_ID));
                // Only the profile becomes current here; the SDK also makes the new token current.
                Profile.setCurrentProfile(new Profile(token.getUserId(), data.getStringExtra(FacebookLoginActivity.EXTRA_NAME)));
                callback.onSuccess(new LoginResult(token));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    /**
     * This clears only the profile; the SDK's logOut also clears the current access token.
     */
    public void logOut() {
        Profile.setCurrentProfile(null);
    }
}
