/*
 * Cafe facade: cafeHome runs only on the main thread, builds a new IEfunCafe through
 * EfunCafeFactory each time and keeps it, so onPause can pass on to the latest one. Before any
 * cafeHome the field is null and onPause forwards nothing.
 */
package com.talnora.interfaces.feature.cafe;

import android.app.Activity;

import com.talnora.interfaces.common.EfunBaseDelegate;
import com.talnora.sdk.entrance.entity.EfunCafeEntity;

/**
 * cafe功能入口
 */
public class EfunCafe extends EfunBaseDelegate implements IEfunCafe {

    private IEfunCafe mEfunCafe;

    @Override
    public void cafeHome(Activity act, EfunCafeEntity entity) {
        if (!isMainThread()) {
            showMsg(act);
            return;
        }
        mEfunCafe = EfunCafeFactory.getInstance().create(act);
        mEfunCafe.cafeHome(act, entity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        if (mEfunCafe != null) {
            mEfunCafe.onPause(activity);
        }
    }
}
