/*
 * Resolves the implementation class for each of eight share types by joining a simple class name
 * to the impl package. EfunShareFactory loads the result by reflection, so each name must match a
 * class in that package. A mismatch shows up only at runtime, as the factory's RuntimeException.
 */
package com.talnora.interfaces.feature.share;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.sdk.entrance.constant.EfunShareType;

/**
 * Maps each share type to the fully qualified name of its share implementation.
 */
public class ShareConfig {

    private final static String TAG = ShareConfig.class.getSimpleName();

    /**
     * The trailing dot lets every name below be formed by plain concatenation.
     */
    private final static String CLASS_PACKAGE_NAME = "com.talnora.interfaces.feature.share.impl.";
    private final static String CLASS_NAME_FACEBOOK = CLASS_PACKAGE_NAME + "EfunShareFacebook";
    private final static String CLASS_NAME_TWITTER = CLASS_PACKAGE_NAME + "EfunShareTwitter";
    private final static String CLASS_NAME_VK = CLASS_PACKAGE_NAME + "EfunShareVK";
    private final static String CLASS_NAME_LINE = CLASS_PACKAGE_NAME + "EfunShareLine";
    private final static String CLASS_NAME_INSTAGRAM = CLASS_PACKAGE_NAME + "EfunShareInstagram";
    private final static String CLASS_NAME_WHATSAPP = CLASS_PACKAGE_NAME + "EfunShareWhatsApp";
    private final static String CLASS_NAME_GPLUS = CLASS_PACKAGE_NAME + "EfunShareGPlus";
    private final static String CLASS_NAME_KAKAO = CLASS_PACKAGE_NAME + "EfunShareKakao";

    public static String getShareClassName(EfunShareType shareType) {
        // Null is rejected before the switch, because switching on a null enum would throw
        // NullPointerException instead.
        if (shareType == null) {
            EfunLogUtil.logE(TAG + ":EfunShareType 没有初始化！！！");
            throw new RuntimeException("配置有误！！");
        }
        // For example, EFUN_SHARE_LINE yields
        // com.talnora.interfaces.feature.share.impl.EfunShareLine.
        switch (shareType) {
            case EFUN_SHARE_FACEBOOK:
                return CLASS_NAME_FACEBOOK;
            case EFUN_SHARE_TWITTER:
                return CLASS_NAME_TWITTER;
            case EFUN_SHARE_VK:
                return CLASS_NAME_VK;
            case EFUN_SHARE_LINE:
                return CLASS_NAME_LINE;
            case EFUN_SHARE_INSTAGRAM:
                return CLASS_NAME_INSTAGRAM;
            case EFUN_SHARE_WHATSAPP:
                return CLASS_NAME_WHATSAPP;
            case EFUN_SHARE_GPLUS:
                return CLASS_NAME_GPLUS;
            case EFUN_SHARE_KAKAO:
                return CLASS_NAME_KAKAO;
            // A share type with no case above fails here with the same message as null, so a new
            // type needs its own case.
            default:
                throw new RuntimeException("配置有误！！");
        }
    }
}
