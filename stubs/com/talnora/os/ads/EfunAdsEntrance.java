/*
 * Stand-in for the publisher's ads entrance that reports purchases to Facebook. Each event it is
 * told is kept in events.
 */
package com.talnora.os.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EfunAdsEntrance {
    /** Each event, oldest first: "purchase" or "initiatedCheckout", the product id and the price. */
    public static final List<Object[]> events = new ArrayList<Object[]>();

    private static EfunAdsEntrance instance;

    public static EfunAdsEntrance getInstance(Context context) {
        if (instance == null) {
            instance = new EfunAdsEntrance();
        }
        return instance;
    }

    public void efunFbLogPurchase(Context context, String sku, String skuPrice) {
        events.add(new Object[]{"purchase", sku, skuPrice});
    }

    public void efunFbLogInitiatedCheckoutEvent(Context context, String productId, double price) {
        events.add(new Object[]{"initiatedCheckout", productId, price});
    }
}
