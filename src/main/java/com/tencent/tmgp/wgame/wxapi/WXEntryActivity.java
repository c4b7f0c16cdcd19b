package com.tencent.tmgp.wgame.wxapi;

import com.tencent.ysdk.module.user.impl.wx.YSDKWXEntryActivity;

/**
 * 微信登录回调
 *
 */
public class WXEntryActivity extends YSDKWXEntryActivity {

}
