package com.talnora.interfaces.feature.adswall;

import android.app.Activity;
import android.content.Intent;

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

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (mEfunAdsWall != null) {
            mEfunAdsWall.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        if (mEfunAdsWall != null) {
            mEfunAdsWall.onResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        if (mEfunAdsWall != null) {
            mEfunAdsWall.onPause(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        if (mEfunAdsWall != null) {
            mEfunAdsWall.onDestroy(activity);
        }
    }
}
