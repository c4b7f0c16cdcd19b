/*
 * Stand-in for the publisher's Facebook wrapper (com.facebook.efun) over the Facebook SDK
 * stand-in. fbLogin logs in through LoginManager (the result comes back through onActivityResult);
 * fbShare shares as the account set with LoginManager.setAccount and fails with none; the app
 * events it is told go nowhere.
 */
package com.facebook.efun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

public class EfunFacebookProxy {
    /** The posts shared, oldest first, as {post id, link, picture, caption, description}. */
    public static final List<String[]> shares = new ArrayList<String[]>();

    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private User user;

    public EfunFacebookProxy(Activity activity) {
    }

    /** The stand-in SDK needs no set-up. */
    public void initFbSdk(Activity activity) {
    }

    public void fbLogin(Activity activity, final EfunFbLoginCallBack callBack) {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                user = new User(result.getAccessToken().getUserId());
                callBack.onSuccess(user);
            }

            @Override
            public void onCancel() {
                callBack.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                callBack.onError(error.getMessage());
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
    }

    /** The business id of the user who logged in here (one app per business in the stand-in). */
    public void requestBusinessId(Activity activity, EfunFbBusinessIdCallBack callBack) {
        if (user == null) {
            callBack.onError();
        } else {
            callBack.onSuccess(user.getUserId());
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy(Activity activity) {
        user = null;
    }

    public void fbShare(Activity activity, String linkUrl, String pictureUrl, String caption, String description,
                        EfunFbShareCallBack callBack) {
        Profile account = LoginManager.getAccount();
        if (account == null) {
            callBack.onError("not logged in to Facebook");
            return;
        }
        String postId = account.getId() + "_" + System.currentTimeMillis();
        shares.add(new String[]{postId, linkUrl, pictureUrl, caption, description});
        callBack.onSuccess(postId);
    }

    public static void trackingEvent(Context context, String event, Bundle parameters) {
    }

    public static void trackingPurchaseEvent(Context context, BigDecimal amount, Currency currency, Bundle parameters) {
    }

    public static class User {
        private final String userId;

        public User(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }

    public interface EfunFbLoginCallBack {
        void onSuccess(User user);

        void onError(String message);

        void onCancel();
    }

    public interface EfunFbBusinessIdCallBack {
        void onSuccess(String businessId);

        void onError();
    }

    public interface EfunFbShareCallBack {
        void onSuccess(String postId);

        void onError(String message);
    }
}
