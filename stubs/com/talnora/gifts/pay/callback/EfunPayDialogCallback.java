/*
 * Stand-in for the publisher's gifts module: the answer of the Korean pay-confirm dialog.
 */
package com.talnora.gifts.pay.callback;

public interface EfunPayDialogCallback {
    void onSuccess();

    void onCancle();
}
