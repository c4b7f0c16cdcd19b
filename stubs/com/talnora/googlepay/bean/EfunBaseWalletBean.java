/*
 * Stand-in for the publisher's Google billing module: the result of one purchase, which the wallet
 * service hands to its listeners.
 */
package com.talnora.googlepay.bean;

public class EfunBaseWalletBean {
    private final boolean purchaseSuccess;
    private final String efunOrderId;

    public EfunBaseWalletBean(boolean purchaseSuccess, String efunOrderId) {
        this.purchaseSuccess = purchaseSuccess;
        this.efunOrderId = efunOrderId;
    }

    public boolean isPurchaseSuccess() {
        return purchaseSuccess;
    }

    public String getEfunOrderId() {
        return efunOrderId;
    }
}
