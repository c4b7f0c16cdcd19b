/*
 * Stand-in for the publisher's Twitter wrapper (com.ef.twitter). Login and share act as the
 * account set with setAccount; with none set the user cancelled.
 */
package com.ef.twitter;

import android.app.Activity;
import android.content.Intent;

import com.talnora.sdk.callback.EfunShareCallback;

public class EfTwitterProxy {
    private static User account;

    /** The account the next logins and shares use; null means none. */
    public static void setAccount(Long id) {
        account = id == null ? null : new User(id);
    }

    public void twitterLogin(Activity activity, String key, String secret, TwitterCallback callback) {
        if (account == null) {
            callback.failure("cancelled");
        } else {
            callback.success(account);
        }
    }

    public void twitterShare(Activity activity, String text, String pictureUrl, String linkUrl, EfunShareCallback callback) {
        if (account == null) {
            callback.onShareFail(null);
        } else {
            callback.onShareSuccess(null);
        }
    }

    /** Login and share finish at once, so no activity result is theirs. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public interface TwitterCallback {
        void success(User user);

        void failure(String exception);
    }
}
