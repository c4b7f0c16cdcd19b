/*
 * Stand-in for the publisher's ads service starter (install attribution to its ads server). No
 * service is started: each start it is told is kept in starts so a test can read it.
 */
package com.talnora.ads.call;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class EfunAdsPlatform {
    /** Each start, oldest first: "s2s", or "partner" with the advertiser and partner. */
    public static final List<String[]> starts = new ArrayList<String[]>();

    public static void initEfunAdsWithPartner(Activity activity, String advertisersName, String partner) {
        starts.add(new String[]{"partner", advertisersName, partner});
    }

    public static void initEfunAdsS2S(Activity activity) {
        starts.add(new String[]{"s2s"});
    }
}
