/*
 * Contract for sending a tracking event described by an entity, alongside the ILifeCircle calls.
 */
package com.talnora.interfaces.feature.track;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;

/**
 * 事件追踪接口
 */
public interface IEfunTrack extends ILifeCircle {

    void trackingEvent(Activity activity, EfunTrackingEventEntity entity);
}
