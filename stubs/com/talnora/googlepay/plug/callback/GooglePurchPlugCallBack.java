/*
 * Stand-in for the publisher's Google billing plug-in: how a plug-in purchase goes on.
 */
package com.talnora.googlepay.plug.callback;

public interface GooglePurchPlugCallBack {
    void nativePurch();

    void installing();

    void finishedPurch(String efunOrderId, int purchaseState);

    void downloading();
}
