/*
 * Maps a market code to the fully qualified class name of the setting implementation. The four
 * known markets KR, JP, HT and AE all map to EfunSettingDefault in the impl package.
 */
package com.talnora.interfaces.feature.setting;

import android.text.TextUtils;

import com.talnora.interfaces.common.EfunConstants;

public class EfunSettingConfig {

    private final static String TAG = EfunSettingConfig.class.getSimpleName();

    private final static String CLASS_PACKAGE_NAME = "com.talnora.interfaces.feature.setting.impl.";

    private final static String CLASS_NAME_EFUN_SETTING_DEFAULT = CLASS_PACKAGE_NAME + "EfunSettingDefault";


    /**
     * A null or empty market code throws RuntimeException, and so does any code outside the four
     * cases, so the method never returns null. For example, JP yields the package prefix followed
     * by EfunSettingDefault.
     */
    public static String getSettingClassName(String marketCode) {
        if (TextUtils.isEmpty(marketCode)) {
            throw new RuntimeException("地区配置有误！！");
        }
        String className = null;
        switch (marketCode) {
            case EfunConstants.market_code.KR:
                className = CLASS_NAME_EFUN_SETTING_DEFAULT;
                break;
            case EfunConstants.market_code.JP:
                className = CLASS_NAME_EFUN_SETTING_DEFAULT;
                break;
            case EfunConstants.market_code.HT:
                className = CLASS_NAME_EFUN_SETTING_DEFAULT;
                break;
            case EfunConstants.market_code.AE:
                className = CLASS_NAME_EFUN_SETTING_DEFAULT;
                break;
            default:
                throw new RuntimeException("配置有误！！");
        }
        return className;
    }

}
