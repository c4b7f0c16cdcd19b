/*
 * Routes FCM topic subscribe and unsubscribe requests to a setting implementation built by
 * EfunSettingFactory. It does this only when called on the main thread. Off the main thread it
 * shows a message through showMsg and returns without touching the subscription.
 */
package com.talnora.interfaces.feature.setting;

import android.app.Activity;
import android.content.Context;

import com.talnora.interfaces.common.EfunBaseDelegate;

/**
 * 描述： 具体产品配置辅助类，真正调用处
 */
public class EfunSetting extends EfunBaseDelegate implements IEfunSetting {

    private IEfunSetting efunSetting;

    @Override
    public void init(Activity activity) {

    }

    @Override
    public void efunFcmSubscribeToTopic(Context context, String topic) {
        // 如果不是UI线程去做提示
        if(!isMainThread()){
            showMsg(context);
            return;
        }
        // The factory is asked for an implementation on every call, and the field keeps only the
        // latest one.
        efunSetting = EfunSettingFactory.getInstance().create(context);
        efunSetting.efunFcmSubscribeToTopic(context,topic);
    }

    @Override
    public void efunFcmUnsubscribeToTopic(Context context, String topic) {
        // 如果不是UI线程去做提示
        if(!isMainThread()){
            showMsg(context);
            return;
        }
        efunSetting = EfunSettingFactory.getInstance().create(context);
        efunSetting.efunFcmUnsubscribeToTopic(context,topic);
    }
}
