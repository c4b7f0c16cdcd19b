/*
 * A deprecated singleton left for an old entry point, whose efunOpenAdsWall does nothing.
 * setLanguageChoice stores the value whose key matches the SDK's current language, and
 * setSharedPre writes a notice flag to private preferences.
 */
package com.talnora.web.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.web.ads.inter.EfunAdsWeb;

import java.util.Iterator;
import java.util.Map;

@Deprecated
public class EfunSystemAcitivtyEntrance {
    /**
     * Created eagerly and returned by every getInstance call.
     */
    private static EfunSystemAcitivtyEntrance platform = new EfunSystemAcitivtyEntrance();
    /**
     * Stays empty until setLanguageChoice finds a key equal to the current SDK language.
     */
    String CheckBoxLanguageInfo = "";

    private EfunSystemAcitivtyEntrance() {
    }

    public static EfunSystemAcitivtyEntrance getInstance() {
        return platform;
    }


    /**
     * 已废弃入口，不做任何处理
     */
    public void efunOpenAdsWall(Activity act, boolean isSystemNotic, EfunAdsWeb.CloseCallBack closeCallBack, String userid,
                                String timestamp, String sign) {
    }

    private void setSharedPre(Context context, boolean flag) {
        // Writes the flag under isSystemNotice in a private preferences file; commit saves it
        // synchronously.
        SharedPreferences.Editor sharedata = context.getSharedPreferences("Efun.web.show",
                context.MODE_PRIVATE).edit();
        sharedata.putBoolean("isSystemNotice", flag);
        sharedata.commit();
    }


    /**
     * 获取接入方切换的语言
     *
     * @param act
     * @param map
     */
    public void setLanguageChoice(Activity act, Map<String, String> map) {
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            // Map keys are unique, so at most one entry matches; with no match the earlier value
            // is kept.
            if (EfunResConfiguration.getSDKLanguage(act).equals(entry.getKey())) {
                CheckBoxLanguageInfo = entry.getValue();
            }
        }
    }
}
