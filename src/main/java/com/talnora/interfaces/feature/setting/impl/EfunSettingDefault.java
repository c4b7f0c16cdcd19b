/*
 * Implements topic subscription and unsubscription by logging the topic and then delegating to
 * EfunGoogleProxy.EfunFcmHelper.
 */
package com.talnora.interfaces.feature.setting.impl;

import android.content.Context;
import android.text.TextUtils;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.google.EfunGoogleProxy;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.setting.IEfunSetting;

public class EfunSettingDefault extends EfunBaseProduct implements IEfunSetting {

    private static final String TAG = EfunSettingDefault.class.getSimpleName();

    @Override
    public void efunFcmSubscribeToTopic(Context context, String topic) {
        // A null or empty topic takes the context-only helper overload, which the log text says
        // uses the game code as the topic. The return keeps the named-topic call from also
        // running.
        if(TextUtils.isEmpty(topic)){
            EfunLogUtil.logI(TAG,"传入的topic为空，使用gameCode作为默认topic");
            EfunGoogleProxy.EfunFcmHelper.subscribeToTopic(context);
            return;
        }
        EfunLogUtil.logI(TAG,"传入的topic为: "+topic);
        EfunGoogleProxy.EfunFcmHelper.subscribeToTopic(context,topic);
    }

    @Override
    public void efunFcmUnsubscribeToTopic(Context context, String topic) {
        // Uses the same split as subscribing: an empty topic goes to the context-only overload,
        // and any other topic is passed through.
        if(TextUtils.isEmpty(topic)){
            EfunLogUtil.logI(TAG,"传入的topic为空，使用gameCode作为默认topic");
            EfunGoogleProxy.EfunFcmHelper.unsubscribeToTopic(context);
            return;
        }
        EfunLogUtil.logI(TAG,"传入的topic为: "+topic);
        EfunGoogleProxy.EfunFcmHelper.unsubscribeToTopic(context,topic);
    }
}
