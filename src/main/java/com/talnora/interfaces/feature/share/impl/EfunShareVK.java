/*
 * Shares through VkManager using either the first local bitmap or a picture URL. It maps VK's
 * three outcomes onto the entity's callback: success goes to onShareSuccess, while cancel and
 * error both go to onShareFail. onActivityResult forwards every result to VkManager without
 * checking the request code.
 */
package com.talnora.interfaces.feature.share.impl;

import android.app.Activity;
import android.content.Intent;

import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.share.IEfunShare;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.vk.sdk.callback.VkShareCallback;
import com.talnora.vk.sdk.entrance.VkManager;

public class EfunShareVK extends EfunBaseProduct implements IEfunShare {

    @Override
    public void share(final Activity activity, final EfunShareEntity entity) {
        // The bitmap overload is used only when the entity is marked local and holds at least one
        // bitmap. Only index 0 is shared, so three bitmaps still share just the first.
        if(entity.isLocalPicture()&&entity.getLocalPictureBitmaps()!=null&&entity.getLocalPictureBitmaps().length>0){
            VkManager.getInstance().vkShare(activity,entity.getLocalPictureBitmaps()[0], entity.getShareContent(), entity.getShareDescription(), entity.getShareLinkUrl(), new VkShareCallback() {
                @Override
                public void shareCancel() {
                    // The callback is read from the entity when VK responds, not stored
                    // beforehand. A cancel is reported the same way as an error.
                    entity.getEfunShareCallback().onShareFail(null);
                }

                @Override
                public void shareSuccess() {
                    entity.getEfunShareCallback().onShareSuccess(null);
                }

                @Override
                public void shareError() {
                    entity.getEfunShareCallback().onShareFail(null);
                }
            });
        }else{
            // The picture URL is passed here, including when the entity is marked local but its
            // bitmap array is null or empty.
            VkManager.getInstance().vkShare(activity, entity.getSharePictureUrl(), entity.getShareContent(), entity.getShareDescription(), entity.getShareLinkUrl(), new VkShareCallback() {
                @Override
                public void shareCancel() {
                    entity.getEfunShareCallback().onShareFail(null);
                }

                @Override
                public void shareSuccess() {
                    entity.getEfunShareCallback().onShareSuccess(null);
                }

                @Override
                public void shareError() {
                    entity.getEfunShareCallback().onShareFail(null);
                }
            });
        }



    }

    @Override
    public boolean shouldShareWithType(Activity activity, EfunShareType shareType) {
        return true;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        VkManager.getInstance().vkOnActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }
}
