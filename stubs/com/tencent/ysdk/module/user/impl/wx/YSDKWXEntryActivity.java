/*
 * Stand-in for the Tencent YSDK WeChat entry activity that WXEntryActivity extends.
 */
package com.tencent.ysdk.module.user.impl.wx;

import android.app.Activity;

public class YSDKWXEntryActivity extends Activity {
}
