/*
 * Stand-in for the publisher's Google billing module: opens the official-site (web) wallet page
 * with the order.
 */
package com.talnora.googlepay.efuntask;

import android.app.Activity;
import android.content.Intent;

import com.talnora.googlepay.bean.WebOrderBean;

public class EfunPayUtil {
    public static void startGWWallet(Activity activity, WebOrderBean bean, Intent intent) {
        intent.putExtra("webOrderBean", bean);
        activity.startActivity(intent);
    }
}
