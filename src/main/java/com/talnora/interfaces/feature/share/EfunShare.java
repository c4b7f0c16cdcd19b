/*
 * Share facade: share checks the thread, builds an IEfunShare for the entity's share type and
 * keeps it. Later activity results, onResume and onDestroy reach only that kept implementation.
 * shouldShareWithType uses a separate instance and leaves the kept one alone.
 */
package com.talnora.interfaces.feature.share;

import android.app.Activity;
import android.content.Intent;

import com.talnora.interfaces.common.EfunBaseDelegate;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

/**
 * 分享功能入口：检查主线程后交给按分享类型创建的IEfunShare
 */
public class EfunShare extends EfunBaseDelegate implements IEfunShare {

    /**
     * The implementation of the last share; activity results and lifecycle calls go to it.
     */
    private IEfunShare mEfunShare;

    @Override
    public void share(Activity activity, EfunShareEntity entity) {
        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        // Each share replaces the kept implementation, so a result still pending from an earlier
        // share is delivered to the newer one.
        mEfunShare = EfunShareFactory.getInstance().create(entity.getEfunShareType());
        mEfunShare.share(activity, entity);
    }

    @Override
    public boolean shouldShareWithType(Activity activity, EfunShareType shareType) {
        // This path has no main-thread check. A null type throws from ShareConfig, and the
        // instance is discarded after the answer.
        return EfunShareFactory.getInstance().create(shareType).shouldShareWithType(activity, shareType);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Before any share the field is null and the result is dropped.
        if (mEfunShare != null) {
            mEfunShare.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        if (mEfunShare != null) {
            mEfunShare.onResume(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        if (mEfunShare != null) {
            mEfunShare.onDestroy(activity);
        }
    }
}
