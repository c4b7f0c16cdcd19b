/*
 * Stand-in for the publisher's official-site (web wallet) payment module: holds the listener the
 * wallet page tells when it finishes. A later pay replaces the listener.
 */
package com.talnora.os.sdk.callback;

public class GuanWangFinishCallback {
    private static GuanWangFinishCallback instance;
    private GuanWangFinishListener listener;

    public static GuanWangFinishCallback getInstance() {
        if (instance == null) {
            instance = new GuanWangFinishCallback();
        }
        return instance;
    }

    public void setGuanWangFinishListener(GuanWangFinishListener listener) {
        this.listener = listener;
    }

    public interface GuanWangFinishListener {
        void onFinish();
    }
}
