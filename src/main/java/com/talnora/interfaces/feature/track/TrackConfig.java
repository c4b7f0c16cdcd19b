/*
 * Maps each of four track types to a tracking class name in the impl package. AE uses the default
 * class, while KR, TW and JP each get their own.
 */
package com.talnora.interfaces.feature.track;

import com.talnora.core.tools.EfunLogUtil;

/**
 * Maps a track type to the fully qualified name of its tracking class.
 */
public class TrackConfig {

    private final static String TAG = TrackConfig.class.getSimpleName();

    private final static String CLASS_PACKAGE_NAME = "com.talnora.interfaces.feature.track.impl.";
    private final static String CLASS_NAME_DEFAULT = CLASS_PACKAGE_NAME + "EfunTrackDefault";
    private final static String CLASS_NAME_KR = CLASS_PACKAGE_NAME + "EfunTrackKR";
    private final static String CLASS_NAME_TW = CLASS_PACKAGE_NAME + "EfunTrackTW";
    private final static String CLASS_NAME_JP = CLASS_PACKAGE_NAME + "EfunTrackJP";

    public static String getTrackingClassName(EfunTrackFactory.TrackType trackType) {
        // Null is rejected before the switch, which would otherwise throw NullPointerException.
        if (trackType == null) {
            EfunLogUtil.logE(TAG + ":TrackType 没有初始化！！！");
            throw new RuntimeException("配置有误！！");
        }
        switch (trackType) {
            case AE:
                return CLASS_NAME_DEFAULT;
            case KR:
                return CLASS_NAME_KR;
            case TW:
                return CLASS_NAME_TW;
            case JP:
                return CLASS_NAME_JP;
        }
        // The switch has no default, so this throw is needed for the method to compile, and it
        // also catches any type without a case.
        throw new RuntimeException("配置有误！！");
    }
}
