package com.talnora.sdk.entrance.constant;

/**
 * The store channels an app is published through; the stored channel is compared with
 * toString().
 */
public enum EfunChannelType {
    /**
     * Renaming a constant changes the string the stored channel is compared with.
     */
    CHANNEL_GOOGLE,
    CHANNEL_EFUN,
    CHANNEL_DA_GE_DA,
    CHANNEL_EFD_ASUS,
    CHANNEL_EFD_FETNET
}
