/*
 * Facebook share implementation: share creates an EfunFacebookProxy for the activity and passes it
 * the entity's link, picture, caption and description. It maps the proxy's success and error
 * callbacks onto the entity's share callback. The proxy is kept so the activity results that
 * EfunShare forwards can reach it.
 */
package com.talnora.interfaces.feature.share.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.efun.EfunFacebookProxy;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.share.IEfunShare;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunShareFacebook extends EfunBaseProduct implements IEfunShare {

    private EfunFacebookProxy mFacebookProxy;

    @Override
    public void share(Activity activity, final EfunShareEntity entity) {
        // A new proxy per share replaces the previous one, so later results reach only the newest.
        mFacebookProxy = new EfunFacebookProxy(activity);
        mFacebookProxy.fbShare(activity, entity.getShareLinkUrl(), entity.getSharePictureUrl(), entity.getShareCaption(),
                entity.getShareDescription(), new EfunFacebookProxy.EfunFbShareCallBack() {
                    @Override
                    public void onSuccess(String postId) {
                        // The post id goes back to the caller in the bundle.
                        Bundle bundle = new Bundle();
                        bundle.putString("postId", postId);
                        entity.getEfunShareCallback().onShareSuccess(bundle);
                    }

                    @Override
                    public void onError(String message) {
                        // The error message is dropped; the caller's onShareFail receives null.
                        entity.getEfunShareCallback().onShareFail(null);
                    }
                });
    }

    @Override
    public boolean shouldShareWithType(Activity activity, EfunShareType shareType) {
        // Offered whatever the activity or type.
        return true;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Before any share there is no proxy, and the result is ignored.
        if (mFacebookProxy != null) {
            mFacebookProxy.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
