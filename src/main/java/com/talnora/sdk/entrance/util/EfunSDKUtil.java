package com.talnora.sdk.entrance.util;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * Which optional pay modules the app uses: each is on when its switch string is "true".
 */
public class EfunSDKUtil {

    private static boolean isOn(Context context, String name) {
        // Case is ignored and surrounding spaces are trimmed, so " True " switches a module on.
        // Any other text, empty included, leaves it off.
        return "true".equalsIgnoreCase(EfunResourceUtil.findStringByName(context, name).trim());
    }

    public static boolean isBluemobileImp(Context context) {
        return isOn(context, "EFUN_BLUEMOBILE");
    }

    public static boolean isUPayImp(Context context) {
        return isOn(context, "EFUN_UPAY");
    }

    public static boolean isTHPlusImp(Context context) {
        return isOn(context, "EFUN_THPLUS");
    }
}
