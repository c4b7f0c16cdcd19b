/*
 * Stand-in for the publisher's Google billing module: the wallet service. Each purchase result goes
 * to the listeners added since the last result, and then those listeners are let go.
 */
package com.talnora.googlepay.callback;

import com.talnora.googlepay.bean.EfunBaseWalletBean;

import java.util.ArrayList;
import java.util.List;

public class EfunWalletService {
    private static EfunWalletService instance;
    private final List<EfunWalletListener> listeners = new ArrayList<EfunWalletListener>();

    public static EfunWalletService getInstance() {
        if (instance == null) {
            instance = new EfunWalletService();
        }
        return instance;
    }

    public void addWalletListeners(EfunWalletListener listener) {
        listeners.add(listener);
    }

    public void walletResult(EfunBaseWalletBean walletBean) {
        List<EfunWalletListener> current = new ArrayList<EfunWalletListener>(listeners);
        listeners.clear();
        for (EfunWalletListener listener : current) {
            listener.efunWallet(walletBean);
        }
    }
}
