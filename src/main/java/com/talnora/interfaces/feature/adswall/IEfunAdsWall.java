/*
 * Ads-wall contract: lifecycle callbacks from ILifeCircle plus opening the wall for an activity
 * with an entity.
 */
package com.talnora.interfaces.feature.adswall;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;

public interface IEfunAdsWall extends ILifeCircle{

    void openAdsWall(Activity context, EfunAdsWallEntity entity) ;

}
