/*
 * Stand-in for the Play billing helper's inventory (com.brabebex.wgame.googleplay.util): product
 * details and owned purchases, by product id.
 */
package com.brabebex.wgame.googleplay.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    final Map<String, SkuDetails> skus = new HashMap<String, SkuDetails>();
    final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    /** The product's details, or null if the query did not return it. */
    public SkuDetails getSkuDetails(String sku) {
        return skus.get(sku);
    }

    /** The owned purchase of the product, or null. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
