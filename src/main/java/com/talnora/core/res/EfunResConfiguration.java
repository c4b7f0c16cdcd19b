package com.talnora.core.res;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

import java.util.Locale;

/**
 * The game's SDK settings, read from the app's string resources by name ("" when one is missing).
 */
public class EfunResConfiguration {

    public static String getGameCode(Context context) {
        return EfunResourceUtil.findStringByName(context, "efunGameCode");
    }

    /**
     * The language the SDK pages use, as set in efunLanguage (for example "en_US").
     */
    public static String getSDKLanguage(Context context) {
        // The configured language. It can differ from getLanguage, which follows the device.
        return EfunResourceUtil.findStringByName(context, "efunLanguage");
    }

    /**
     * The device's language, for example "en_US".
     */
    public static String getLanguage(Context context) {
        // Locale.toString can carry more parts, for example "zh_CN_#Hans" for a script.
        return Locale.getDefault().toString();
    }

    public static String getAppKey(Context context) {
        return EfunResourceUtil.findStringByName(context, "efunAppKey");
    }

    public static String getAppPlatform(Context context) {
        return EfunResourceUtil.findStringByName(context, "efunAppPlatform");
    }

    /**
     * The dynamic-URL service's address, tried before the spare one below.
     */
    public static String getDynamicPreferredUrl(Context context) {
        return EfunResourceUtil.findStringByName(context, "efunDynamicPreUrl");
    }

    public static String getDynamicSpareUrl(Context context) {
        return EfunResourceUtil.findStringByName(context, "efunDynamicSpaUrl");
    }

    /**
     * The pay server, tried before the spare one below.
     */
    public static String getEfunPayPreferredUrl(Context context) {
        return EfunResourceUtil.findStringByName(context, "efunPayPreferredUrl");
    }

    public static String getEfunPaySpareUrl(Context context) {
        return EfunResourceUtil.findStringByName(context, "efunPaySpareUrl");
    }

    /**
     * Resource name differs from the method name: "efunGamePreferredDomainUrl".
     */
    public static String getGamePreferredUrl(Context context) {
        return EfunResourceUtil.findStringByName(context, "efunGamePreferredDomainUrl");
    }
}
