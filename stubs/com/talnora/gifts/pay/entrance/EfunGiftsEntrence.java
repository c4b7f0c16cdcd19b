/*
 * Stand-in for the publisher's gifts module (the Korean pay-confirm dialog), which no job of this
 * build reaches. With no dialog to show, the player does not confirm.
 */
package com.talnora.gifts.pay.entrance;

import android.app.Activity;

import com.talnora.gifts.pay.callback.EfunPayDialogCallback;

public class EfunGiftsEntrence {
    private static EfunGiftsEntrence entrence;

    public static EfunGiftsEntrence getEntrence() {
        if (entrence == null) {
            entrence = new EfunGiftsEntrence();
        }
        return entrence;
    }

    public void efunStarPayDialog(Activity activity, String money, String stone, int picResId, int themeResId,
                                  EfunPayDialogCallback callback) {
        callback.onCancle();
    }

    public void efunPayGiftsClear(Activity activity) {
    }
}
