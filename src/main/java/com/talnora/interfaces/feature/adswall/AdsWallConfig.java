/*
 * Maps an AdsWallType to the fully qualified name of its implementation class in the impl package,
 * which the ads-wall factory then instantiates by name.
 */
package com.talnora.interfaces.feature.adswall;

import com.talnora.core.tools.EfunLogUtil;

public class AdsWallConfig {

    private final static String TAG = AdsWallConfig.class.getSimpleName();

    private final static String CLASS_PACKAGE_NAME = "com.talnora.interfaces.feature.adswall.impl.";
    private static final String CLASS_NAME_DEFAULT = CLASS_PACKAGE_NAME + "EfunAdsWallDefault";
    private static final String CLASS_NAME_KR = CLASS_PACKAGE_NAME + "EfunAdsWallKR";
    private static final String CLASS_NAME_JP = CLASS_PACKAGE_NAME + "EfunAdsWallJP";

    public static String getAdsWallClassName(EfunAdsWallFactory.AdsWallType adsWallType){
        // A null type means the factory matched no market code; it is logged and rejected with a
        // RuntimeException, as is any type without a case.
        if(adsWallType==null){
            EfunLogUtil.logE(TAG+":AdsWallType 没有初始化！！！");
            throw new RuntimeException("配置有误！！");
        }
        String s;
        switch (adsWallType){
            case DEFUALT:
                s = CLASS_NAME_DEFAULT;
                break;
            case KR:
                s = CLASS_NAME_KR;
                break;
            case JP:
                s = CLASS_NAME_JP;
                break;
            default:
                throw new RuntimeException("配置有误！！");
        }
        return s;
    }

}
