/*
 * Contract for showing the in-app purchase prompt view from an entity, alongside the ILifeCircle
 * calls.
 */
package com.talnora.interfaces.feature.induce;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.entity.EfunInduceEntity;

/**
 * 誘導儲值接口
 */
public interface IEfunInduce extends ILifeCircle {

    void efunShowIapInduceView(Activity activity, EfunInduceEntity entity);
}
