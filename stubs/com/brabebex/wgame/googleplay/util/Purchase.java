/*
 * Stand-in for a Play purchase (com.brabebex.wgame.googleplay.util): the store's purchase JSON and
 * its signature (the SHA-256 digest of the JSON, Base64).
 */
package com.brabebex.wgame.googleplay.util;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Purchase {
    private static int orders;
    private final String sku;
    private final String orderId;
    private final String originalJson;
    private final String signature;

    Purchase(String packageName, String sku, String developerPayload) {
        this.sku = sku;
        // Order ids run GPA.1001, GPA.1002 and on per process, unlike ids Play issues.
        orderId = "GPA." + (1000 + ++orders);
        Map<String, Object> fields = new LinkedHashMap<String, Object>();
        fields.put("orderId", orderId);
        fields.put("packageName", packageName);
        fields.put("productId", sku);
        fields.put("purchaseTime", System.currentTimeMillis());
        fields.put("purchaseState", 0);
        fields.put("developerPayload", developerPayload);
        fields.put("purchaseToken", UUID.randomUUID().toString());
        originalJson = new JSONObject(fields).toString();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(originalJson.getBytes(StandardCharsets.UTF_8));
            // Play signs this JSON with an RSA key; this stub only hashes it, keyless.
            signature = Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
