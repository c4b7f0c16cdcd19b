/*
 * Stand-in for the publisher's Google billing module: told how a check of unconsumed orders ended.
 */
package com.talnora.googlepay.callback;

import com.talnora.interfaces.feature.pay.impl.CheckPayResult;

public interface CheckPayCallback {
    void checkResult(CheckPayResult checkPayResult);
}
