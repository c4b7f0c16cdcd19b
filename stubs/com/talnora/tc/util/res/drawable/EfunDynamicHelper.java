/*
 * Stand-in for the publisher's TW dynamic-URL refresh. This build's URLs come from its settings
 * (core.url.EfunDynamicUrl), so there is nothing to refresh.
 */
package com.talnora.tc.util.res.drawable;

import android.content.Context;

public class EfunDynamicHelper {

    public static void checkDynamicUrl(Context context) {
    }
}
