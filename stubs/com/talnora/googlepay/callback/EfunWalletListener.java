/*
 * Stand-in for the publisher's Google billing module: told the result of each purchase.
 */
package com.talnora.googlepay.callback;

import com.talnora.googlepay.bean.EfunBaseWalletBean;

public interface EfunWalletListener {
    void efunWallet(EfunBaseWalletBean walletBean);
}
