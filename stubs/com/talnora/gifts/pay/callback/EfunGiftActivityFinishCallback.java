/*
 * Stand-in for the publisher's gifts module: told when the gift page closes.
 */
package com.talnora.gifts.pay.callback;

public interface EfunGiftActivityFinishCallback {
    void onFinish();
}
