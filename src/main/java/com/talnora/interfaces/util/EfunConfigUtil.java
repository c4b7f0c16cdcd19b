package com.talnora.interfaces.util;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.talnora.core.tools.EfunResourceUtil;

import java.io.File;

/**
 * The switches and settings of the feature layer, read from the app's string resources by name. A
 * switch is on when its string is "true" (any case); a missing string counts as off.
 */
public class EfunConfigUtil {

    /**
     * The key under which the app-comment module counts the game's calls.
     */
    public static final String KEY_TASK_COUNT = "efun_app_comment_task_count";

    private static boolean isOn(Context context, String name) {
        // Surrounding spaces and case are ignored, so " True " is on. "yes" or "1" are off.
        return "true".equalsIgnoreCase(EfunResourceUtil.findStringByName(context, name).trim());
    }

    /**
     * The market (AE, HT, KR or JP) that picks each feature's implementation.
     */
    public static String getMarketCodeConfig(Context context) {
        // The string is returned as read, with no trim or case change, so the value must match the
        // config's names exactly.
        return EfunResourceUtil.findStringByName(context, "efun_market_code");
    }

    public static boolean isAppsflyer(Context context) {
        return isOn(context, "ADS_APPFLYER");
    }

    public static boolean isFbEvent(Context context) {
        return isOn(context, "EFUN_FB_EVENT");
    }

    /**
     * Adjust is on when the app has an Adjust app token.
     */
    public static boolean isAdjust(Context context) {
        // Unlike the other switches, any non-empty token turns Adjust on, even "false".
        return !TextUtils.isEmpty(EfunResourceUtil.findStringByName(context, "efunAdjustAppToken"));
    }

    public static boolean isMadAds(Context context) {
        return isOn(context, "ADS_MADADS");
    }

    public static boolean isAmazon(Context context) {
        return isOn(context, "EFUN_AMAZON");
    }

    public static boolean isAliPay(Context context) {
        return isOn(context, "EFUN_ALIPAY");
    }

    public static boolean isViolation(Context context) {
        return isOn(context, "EFUN_VIOLATION");
    }

    public static boolean isAutoLogin(Context context) {
        // The switch is read from the resource named isFastLogin.
        return isOn(context, "isFastLogin");
    }

    /**
     * Read from EFUN_APP_COMMENT, apart from the EFUN_APP_COMMENT_CP switch below.
     */
    public static boolean hasAppComment(Context context) {
        return isOn(context, "EFUN_APP_COMMENT");
    }

    /**
     * Whether the game (the CP) takes part in the app comment.
     */
    public static boolean isCPUsed(Context context) {
        return isOn(context, "EFUN_APP_COMMENT_CP");
    }

    /**
     * Whether the app is a channel build, with its own advertiser and partner.
     */
    public static boolean hasChannelAdverstingId(Context context) {
        // Reads efunChannelEnable; advertiser and partner are read from separate strings.
        return isOn(context, "efunChannelEnable");
    }

    public static String getChannelAdvertiser(Context context) {
        return EfunResourceUtil.findStringByName(context, "efunChannelAdvertiser");
    }

    public static String getChannelPartner(Context context) {
        return EfunResourceUtil.findStringByName(context, "efunChannelPartner");
    }

    public static String getChannelPayFrom(Context context) {
        // Reads the resource named efunChannelPayForm; the method name differs from it.
        return EfunResourceUtil.findStringByName(context, "efunChannelPayForm");
    }

    public static String getGameCurrency(Context context) {
        return EfunResourceUtil.findStringByName(context, "gameCurrency");
    }

    public static String getUPayContry(Context context) {
        // Reads e_upay_country as is.
        return EfunResourceUtil.findStringByName(context, "e_upay_country");
    }

    /**
     * A Uri other apps may read for the local file: through the app's FileProvider when
     * fileprovider_authorities names one, else the file's own Uri.
     */
    public static Uri getContentUri(Context context, String path) {
        File file = new File(path);
        // An empty or missing authority string selects the plain file Uri below.
        String authority = EfunResourceUtil.findStringByName(context, "fileprovider_authorities");
        if (TextUtils.isEmpty(authority)) {
            return Uri.fromFile(file);
        }
        // FileProvider throws IllegalArgumentException when the file lies outside the paths the
        // provider declares.
        return FileProvider.getUriForFile(context, authority, file);
    }
}
