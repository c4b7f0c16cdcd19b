package com.talnora.interfaces.common;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

/**
 * Base of each feature's facade. The facades take the game's calls on the main thread only; the
 * lifecycle calls do nothing unless the facade overrides them.
 */
public abstract class EfunBaseDelegate extends EfunBaseProduct {

    /**
     * myLooper is null on a thread without a looper, so such threads count as off the main thread.
     */
    protected boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Tells the developer that a call came from another thread and was dropped.
     */
    protected void showMsg(final Context context) {
        // Posting to the main looper lets the toast show even when this is called from a
        // background thread without a looper.
        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "Please call the SDK on the main thread", Toast.LENGTH_LONG).show();
            }
        });
    }
}
