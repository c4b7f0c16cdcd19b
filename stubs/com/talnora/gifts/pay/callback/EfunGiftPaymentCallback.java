/*
 * Stand-in for the publisher's gifts module: told which product the player picked on the gift page.
 */
package com.talnora.gifts.pay.callback;

public interface EfunGiftPaymentCallback {
    void onSuccess(String productId);
}
