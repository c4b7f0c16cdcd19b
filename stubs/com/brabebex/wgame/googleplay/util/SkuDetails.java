/*
 * Stand-in for a Play product's details (com.brabebex.wgame.googleplay.util), as the store's JSON.
 */
package com.brabebex.wgame.googleplay.util;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class SkuDetails {
    private final String json;

    SkuDetails(String sku, String title, String price) {
        Map<String, Object> fields = new LinkedHashMap<String, Object>();
        fields.put("productId", sku);
        fields.put("type", "inapp");
        fields.put("price", price);
        fields.put("title", title);
        // Play's JSON also carries description and price_amount_micros; this stub omits them.
        json = new JSONObject(fields).toString();
    }

    public String getJsonString() {
        return json;
    }
}
