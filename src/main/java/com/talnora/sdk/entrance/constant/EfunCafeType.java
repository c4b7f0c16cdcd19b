package com.talnora.sdk.entrance.constant;

/**
 * What the cafe opens: its home, or a new post with an image or a video.
 */
public enum EfunCafeType {
    /**
     * HOME opens the cafe. IMAGE and VIDEO open a new post.
     */
    EFUN_CAFE_HOME,
    EFUN_CAFE_IMAGE,
    EFUN_CAFE_VIDEO
}
