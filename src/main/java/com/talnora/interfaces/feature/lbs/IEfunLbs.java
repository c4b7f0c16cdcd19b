/*
 * Location contract: show a map, fetch its markers and request the device location, each from an
 * EfunMapEntity, plus the ILifeCircle calls.
 */
package com.talnora.interfaces.feature.lbs;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.tc.entity.EfunMapEntity;

/**
 * LBS服务接口
 */
public interface IEfunLbs extends ILifeCircle {

    void efunShowMap(Activity activity, EfunMapEntity mapEntity);

    void efunFetchMapMarkers(Activity context, EfunMapEntity mapEntity);

    void efunLocationRequest(Activity activity, EfunMapEntity mapEntity);
}
