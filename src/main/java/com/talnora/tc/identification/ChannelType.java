/*
 * Renaming a constant changes the value stored for that channel.
 */
package com.talnora.tc.identification;

/**
 * 渠道标识，名称即保存的渠道值（见EfunHelper.getChannel）
 */
public enum ChannelType {
    Efun_Google,
    Efun_Efun,
    EFUN_EFD_ASUS,
    EFUN_EFD_FETNET
}
