/*
 * Hands sharing to EfTwitterProxy, passing the description, local picture path, link and the
 * entity's callback. Reporting success or failure is left to the proxy.
 */
package com.talnora.interfaces.feature.share.impl;

import android.app.Activity;
import android.content.Intent;

import com.ef.twitter.EfTwitterProxy;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.share.IEfunShare;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunShareTwitter extends EfunBaseProduct implements IEfunShare {

    private EfTwitterProxy mTwitterProxy;

    @Override
    public void share(Activity activity, EfunShareEntity entity) {
        // A new proxy is made for each share and kept, so that onActivityResult forwards results
        // to the proxy that started the share.
        mTwitterProxy = new EfTwitterProxy();
        mTwitterProxy.twitterShare(activity, entity.getShareDescription(), entity.getShareLocalPictureUrl(), entity.getShareLinkUrl(), entity.getEfunShareCallback());
    }

    @Override
    public boolean shouldShareWithType(Activity activity, EfunShareType shareType) {
        return true;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Before any share the field is null, so results are dropped.
        if (mTwitterProxy != null) {
            mTwitterProxy.onActivityResult(activity, requestCode, resultCode, data);
        }

    }

}
