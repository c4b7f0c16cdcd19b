package com.talnora.core.callback;

import android.os.Bundle;

/**
 * Hears how a payment ended; a paid purchase may carry its order id ("efunOrderId").
 */
public interface EfunPayCallBack {

    void onPaySuccess(Bundle bundle);

    /**
     * Called in place of onPaySuccess when the payment ended unpaid.
     */
    void onPayFailure(Bundle bundle);
}
