/*
 * Stand-in for the publisher's app-comment module (the rating pop-up of other markets), which this
 * build does not have. With no pop-up to show, the comment closes at once.
 */
package com.talnora.appcomment.entrance;

import android.app.Activity;
import android.content.Context;

import com.talnora.appcomment.callback.OnAppCommentListener;

import java.util.Map;

public class AppCommentEntrance {
    private static AppCommentEntrance instance;

    public static AppCommentEntrance getInstance() {
        if (instance == null) {
            instance = new AppCommentEntrance();
        }
        return instance;
    }

    public void recordCount(Context context, String key) {
    }

    public void startAppComment(Activity activity, String serverCode, String roleName, String roleId, String key,
                                OnAppCommentListener listener) {
        startAppComment(activity, serverCode, roleName, roleId, key, null, listener);
    }

    public void startAppComment(Activity activity, String serverCode, String roleName, String roleId, String key,
                                Map<String, String> custom, OnAppCommentListener listener) {
        listener.onClose();
    }
}
