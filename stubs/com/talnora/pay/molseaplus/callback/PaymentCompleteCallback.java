/*
 * Stand-in for the publisher's MOL SEA Plus module: the result of a MOL payment.
 */
package com.talnora.pay.molseaplus.callback;

public class PaymentCompleteCallback {
    public interface PaymentCompleteListener {
        void onPaySuccess();

        void onPayFail();
    }
}
