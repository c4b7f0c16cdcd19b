package com.talnora.sdk.entrance.constant;

/**
 * Where to share; each names the implementation that shares (see ShareConfig).
 */
public enum EfunShareType {
    /**
     * A new target needs a sharing implementation named after it.
     */
    EFUN_SHARE_FACEBOOK,
    EFUN_SHARE_GPLUS,
    EFUN_SHARE_INSTAGRAM,
    EFUN_SHARE_KAKAO,
    EFUN_SHARE_LINE,
    EFUN_SHARE_TWITTER,
    EFUN_SHARE_VK,
    EFUN_SHARE_WHATSAPP
}
