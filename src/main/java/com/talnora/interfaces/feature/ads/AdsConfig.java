package com.talnora.interfaces.feature.ads;

import com.talnora.core.tools.EfunLogUtil;

/**
 * Maps an ads type to the fully qualified name of the class that is loaded by reflection.
 */
public class AdsConfig {

    private final static String TAG = AdsConfig.class.getSimpleName();

    /**
     * These names are checked only when the class is loaded, so a rename in the impl package fails
     * at run time.
     */
    private final static String CLASS_PACKAGE_NAME = "com.talnora.interfaces.feature.ads.impl.";
    private final static String CLASS_NAME_DEFAULT = CLASS_PACKAGE_NAME + "EfunAdsDefault";
    private final static String CLASS_NAME_KR = CLASS_PACKAGE_NAME + "EfunAdsKR";
    private final static String CLASS_NAME_TW = CLASS_PACKAGE_NAME + "EfunAdsTW";

    public static String getAdsClassName(EfunAdsFactory.AdsType adsType) {
        // A null type is treated as a configuration error and fails at once, instead of falling
        // through to the default class.
        if (adsType == null) {
            EfunLogUtil.logE(TAG + ":AdsType 没有初始化！！！");
            throw new RuntimeException("配置有误！！");
        }
        switch (adsType) {
            case KR:
                return CLASS_NAME_KR;
            case TW:
                return CLASS_NAME_TW;
            // JP has no ads class of its own and uses the default one.
            default:
                return CLASS_NAME_DEFAULT;
        }
    }
}
