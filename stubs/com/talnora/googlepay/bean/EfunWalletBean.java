/*
 * Stand-in for the publisher's Google billing module: a purchase result that also names the product
 * and its price, which the pay feature uses for purchase tracking.
 */
package com.talnora.googlepay.bean;

public class EfunWalletBean extends EfunBaseWalletBean {
    private final String skuId;
    private final String skuPrice;

    public EfunWalletBean(boolean purchaseSuccess, String efunOrderId, String skuId, String skuPrice) {
        super(purchaseSuccess, efunOrderId);
        this.skuId = skuId;
        this.skuPrice = skuPrice;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuPrice() {
        return skuPrice;
    }
}
