/*
 * Stand-in for the publisher's gifts module: told how the gift page's request goes.
 */
package com.talnora.gifts.pay.callback;

public interface EfunNetworkCallback {
    void requestError(String msg);

    void beforeRequestInUIThread();

    void afterRequestInUIThread();
}
