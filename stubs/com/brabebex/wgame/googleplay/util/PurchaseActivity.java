/*
 * Stand-in for the Play purchase screen. It finishes at once: a product the store does not sell is
 * unavailable, one still owned cannot be bought again, and otherwise the user leaves without
 * paying unless a test called IabHelper.setPaid(true), which buys it (owned until consumed).
 */
package com.brabebex.wgame.googleplay.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PurchaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sku = getIntent().getStringExtra(IabHelper.EXTRA_SKU);
        Intent data = new Intent().putExtra(IabHelper.EXTRA_SKU, sku);
        if (!IabHelper.products.containsKey(sku)) {
            setResult(RESULT_OK, data.putExtra(IabHelper.RESPONSE_CODE, IabHelper.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE));
        } else if (IabHelper.owned.containsKey(sku)) {
            setResult(RESULT_OK, data.putExtra(IabHelper.RESPONSE_CODE, IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED));
        } else if (IabHelper.paid) {
            IabHelper.owned.put(sku, new Purchase(getPackageName(), sku, getIntent().getStringExtra(IabHelper.EXTRA_PAYLOAD)));
            setResult(RESULT_OK, data.putExtra(IabHelper.RESPONSE_CODE, IabHelper.BILLING_RESPONSE_RESULT_OK));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
