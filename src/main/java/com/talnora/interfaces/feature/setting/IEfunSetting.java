package com.talnora.interfaces.feature.setting;

import android.content.Context;

import com.talnora.interfaces.common.ILifeCircle;

/**
 * 描述： 功能模块，具体实现辅助接口类
 */
public interface IEfunSetting extends ILifeCircle{

    /**
     * 订阅消息
     */
    void efunFcmSubscribeToTopic(Context context, String topic);

    /**
     * 取消订阅消息
     */
    void efunFcmUnsubscribeToTopic(Context context,String topic);
}
