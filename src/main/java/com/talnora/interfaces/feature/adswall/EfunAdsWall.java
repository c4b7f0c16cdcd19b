/*
 * Ad-wall facade: a request off the main thread is dropped with a toast. Otherwise
 * EfunAdsWallFactory supplies a new IEfunAdsWall on each call, which is stored and then given the
 * activity and entity.
 */
package com.talnora.interfaces.feature.adswall;

import android.app.Activity;

import com.talnora.interfaces.common.EfunBaseDelegate;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;

/**
 * 公告墙功能入口：检查主线程后交给按市场代码创建的IEfunAdsWall
 */
public class EfunAdsWall extends EfunBaseDelegate implements IEfunAdsWall {

    private IEfunAdsWall mEfunAdsWall;

    @Override
    public void openAdsWall(Activity context, EfunAdsWallEntity entity) {
        if (!isMainThread()) {
            showMsg(context);
            return;
        }
        mEfunAdsWall = EfunAdsWallFactory.getInstance().create(context);
        mEfunAdsWall.openAdsWall(context, entity);
    }
}
