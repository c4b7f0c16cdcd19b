package com.talnora.interfaces.feature.share;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

/**
 * 分享接口，每种分享方式一个实现
 */
public interface IEfunShare extends ILifeCircle {

    /**
     * The entity's callback hears the outcome. An implementation that opens another activity gets
     * its result through onActivityResult.
     */
    void share(Activity activity, EfunShareEntity entity);

    /**
     * Whether this way of sharing can be offered now, e.g. false when its app is not installed.
     */
    boolean shouldShareWithType(Activity activity, EfunShareType shareType);
}
