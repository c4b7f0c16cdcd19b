/*
 * Stand-in for the publisher's app-comment module (the rating pop-up of other markets), which this
 * build does not have. It counts what it is told to count and keeps each request; with no pop-up to
 * show, the comment closes at once.
 */
package com.talnora.appcomment.entrance;

import android.app.Activity;
import android.content.Context;

import com.talnora.appcomment.callback.OnAppCommentListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppCommentEntrance {
    /** The counts recorded so far, by key. */
    public static final Map<String, Integer> counts = new HashMap<String, Integer>();
    /** Each request, oldest first: server code, role name, role id, count key and the custom map (or null). */
    public static final List<Object[]> requests = new ArrayList<Object[]>();

    private static AppCommentEntrance instance;

    public static AppCommentEntrance getInstance() {
        if (instance == null) {
            instance = new AppCommentEntrance();
        }
        return instance;
    }

    public void recordCount(Context context, String key) {
        Integer count = counts.get(key);
        counts.put(key, count == null ? 1 : count + 1);
    }

    public void startAppComment(Activity activity, String serverCode, String roleName, String roleId, String key,
                                OnAppCommentListener listener) {
        startAppComment(activity, serverCode, roleName, roleId, key, null, listener);
    }

    public void startAppComment(Activity activity, String serverCode, String roleName, String roleId, String key,
                                Map<String, String> custom, OnAppCommentListener listener) {
        requests.add(new Object[]{serverCode, roleName, roleId, key, custom});
        listener.onClose();
    }
}
