package com.talnora.sdk.callback;

/**
 * Hears the induced-purchase page: a paid gift, an error, or the page closing.
 */
public interface EfunInduceCallback {

    /**
     * Runs when a gift on the page has been paid for.
     */
    void onPaySuccess();

    void onError(String message);

    void onPageClosed();
}
