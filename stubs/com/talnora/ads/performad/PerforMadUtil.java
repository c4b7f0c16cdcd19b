/*
 * Stand-in for the publisher's MadHouse ads tracker. No report leaves the device.
 */
package com.talnora.ads.performad;

import android.app.Activity;

public class PerforMadUtil {
    private static PerforMadUtil instance;

    public static PerforMadUtil getInstance() {
        if (instance == null) {
            instance = new PerforMadUtil();
        }
        return instance;
    }

    public void paymentEvent(Activity activity, String user, String skuId, double price) {
    }

    public void trackEvent(Activity activity, String user, String event) {
    }
}
