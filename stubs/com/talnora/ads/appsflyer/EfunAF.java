/*
 * Stand-in for the publisher's AppsFlyer wrapper. No report leaves the device: each event it is
 * told is kept in events so a test can read it.
 */
package com.talnora.ads.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EfunAF {
    /** Each event, oldest first: event name and its values (or null). */
    public static final List<Object[]> events = new ArrayList<Object[]>();

    private static EfunAF instance;

    public static EfunAF getInstance() {
        if (instance == null) {
            instance = new EfunAF();
        }
        return instance;
    }

    public void sendPurchaseEvent(Context context, String sku, String skuPrice) {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("af_content_id", sku);
        values.put("af_revenue", skuPrice);
        events.add(new Object[]{"af_purchase", values});
    }

    public void addGameTrackingEvent(Context context, String event, Map<String, ?> values) {
        events.add(new Object[]{event, values});
    }

    public void addGameTrackingEvent(Context context, String event) {
        events.add(new Object[]{event, null});
    }

    public void addNextDayLoginEvent(Context context) {
        events.add(new Object[]{"next_day_login", null});
    }

    public void addRegisterEvent(Context context, String event) {
        events.add(new Object[]{event, null});
    }
}
