/*
 * Contract for opening the cafe home; EfunCafe obtains one from EfunCafeFactory and calls it.
 */
package com.talnora.interfaces.feature.cafe;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.entity.EfunCafeEntity;

/**
 * cafe接口
 */
public interface IEfunCafe extends ILifeCircle {

    void cafeHome(Activity act, EfunCafeEntity entity);
}
