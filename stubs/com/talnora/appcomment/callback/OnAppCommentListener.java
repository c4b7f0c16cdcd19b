/* Stand-in for the publisher's app-comment module (another market's rating pop-up): its close callback. */
package com.talnora.appcomment.callback;

public interface OnAppCommentListener {
    void onClose();
}
