/*
 * Stand-in for the Play billing helper (com.brabebex.wgame.googleplay.util) over a stand-in store.
 * The store sells the products set with setProducts, and an inventory query fails while it sells
 * none. A purchase opens the stand-in purchase screen (PurchaseActivity) for result: it answers
 * unpaid (the user left without paying) unless a test called setPaid(true); a paid purchase stays
 * owned until consumeAsync consumes it. Setup always succeeds. Answers reach the listeners on the
 * main thread.
 */
package com.brabebex.wgame.googleplay.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IabHelper {
    static final int BILLING_RESPONSE_RESULT_OK = 0;
    static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String EXTRA_SKU = "sku";
    static final String EXTRA_PAYLOAD = "payload";

    /** The products the store sells, by product id, in the order they were set. */
    static final Map<String, SkuDetails> products = new LinkedHashMap<String, SkuDetails>();
    /** The purchases owned and not yet consumed, by product id. */
    static final Map<String, Purchase> owned = new HashMap<String, Purchase>();
    static boolean paid;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int purchaseRequestCode;
    private OnIabPurchaseFinishedListener purchaseListener;

    /**
     * A new store: it sells these products, each given as "id:title:price", and nothing is owned.
     * With none given, it sells nothing.
     */
    public static void setProducts(String... idTitlePrice) {
        products.clear();
        owned.clear();
        for (String product : idTitlePrice) {
            String[] f = product.split(":", 3);
            products.put(f[0], new SkuDetails(f[0], f[1], f[2]));
        }
    }

    /** For tests only: whether the next purchases are paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** The stand-in store does not sign with a real key, so the app's key is not checked. */
    public IabHelper(Context ctx, String base64PublicKey) {
    }

    /** The stand-in has nothing to log. */
    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        handler.post(() -> listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.")));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        queryInventoryAsync(false, null, null, listener);
    }

    /** The owned purchases, and with querySkuDetails the details of the asked products the store sells. */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreItemSkus,
                                    List<String> moreSubsSkus, final QueryInventoryFinishedListener listener) {
        handler.post(() -> {
            if (products.isEmpty()) {
                listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_ERROR, "The store sells nothing."), null);
                return;
            }
            Inventory inventory = new Inventory();
            inventory.purchases.putAll(owned);
            if (querySkuDetails && moreItemSkus != null) {
                for (String sku : moreItemSkus) {
                    if (products.containsKey(sku)) inventory.skus.put(sku, products.get(sku));
                }
            }
            listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
        });
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
                                   String extraData) {
        purchaseRequestCode = requestCode;
        purchaseListener = listener;
        act.startActivityForResult(new Intent(act, PurchaseActivity.class).putExtra(EXTRA_SKU, sku)
                .putExtra(EXTRA_PAYLOAD, extraData), requestCode);
    }

    /** Returns whether the result was the purchase flow's; if so, tells its listener. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != purchaseRequestCode || purchaseListener == null) return false;
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        int response = resultCode == Activity.RESULT_OK ? data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_ERROR)
                : IABHELPER_USER_CANCELLED;
        if (response == BILLING_RESPONSE_RESULT_OK) {
            Purchase purchase = owned.get(data.getStringExtra(EXTRA_SKU));
            listener.onIabPurchaseFinished(new IabResult(response, "Success"), purchase, purchase.getSignature());
        } else {
            listener.onIabPurchaseFinished(new IabResult(response, "Purchase failed."), null, null);
        }
        return true;
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        final String sku = purchase.getSku();
        handler.post(() -> {
            boolean consumed = owned.remove(sku) != null;
            listener.onConsumeFinished(purchase, consumed ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + sku)
                    : new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Error consuming sku " + sku));
        });
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info, String signature);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
}
