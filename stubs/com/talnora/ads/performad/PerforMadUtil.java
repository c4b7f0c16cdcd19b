/*
 * Stand-in for the publisher's MadHouse ads tracker. No report leaves the device: each event it is
 * told is kept in events so a test can read it.
 */
package com.talnora.ads.performad;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PerforMadUtil {
    /** Each event, oldest first: user, event or product id, and the amount (or null). */
    public static final List<Object[]> events = new ArrayList<Object[]>();

    private static PerforMadUtil instance;

    public static PerforMadUtil getInstance() {
        if (instance == null) {
            instance = new PerforMadUtil();
        }
        return instance;
    }

    public void paymentEvent(Activity activity, String user, String skuId, double price) {
        events.add(new Object[]{user, skuId, price});
    }

    public void trackEvent(Activity activity, String user, String event) {
        events.add(new Object[]{user, event, null});
    }
}
