/*
 * Stand-in for the publisher's gifts module (the Taiwan induced-pay gift page), which no job of
 * this build reaches. With no gift page to show, the page closes at once.
 */
package com.talnora.gifts.pay.entrance;

import android.app.Activity;

import com.talnora.gifts.pay.callback.EfunGiftActivityFinishCallback;
import com.talnora.gifts.pay.callback.EfunGiftPaymentCallback;
import com.talnora.gifts.pay.callback.EfunNetworkCallback;

public class EfunGiftsTWEntrence {
    private static EfunGiftsTWEntrence entrence;

    public static EfunGiftsTWEntrence getEntrence() {
        if (entrence == null) {
            entrence = new EfunGiftsTWEntrence();
        }
        return entrence;
    }

    public void setPayGifts(Activity activity, String userId, int type, String roleLevel, String scene,
                            EfunGiftPaymentCallback paymentCallback, EfunNetworkCallback networkCallback,
                            EfunGiftActivityFinishCallback finishCallback) {
        finishCallback.onFinish();
    }
}
