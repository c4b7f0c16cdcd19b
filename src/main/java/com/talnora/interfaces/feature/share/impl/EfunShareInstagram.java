/*
 * Shares a local picture to Instagram by sending an ACTION_SEND image intent limited to the
 * Instagram package, and reports success when that activity returns. The callback from share is
 * kept in a field for onActivityResult. When Instagram is missing or no local picture path is
 * given, only an error is logged and the callback is never invoked.
 */
package com.talnora.interfaces.feature.share.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talnora.core.tools.ApkUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.share.IEfunShare;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunShareInstagram extends EfunBaseProduct implements IEfunShare {

    private static final int IG_SDK_REQUEST_CODE = 3685;

    private EfunShareCallback efunShareCallback = null;

    @Override
    public void share(Activity activity, EfunShareEntity entity) {
        efunShareCallback = entity.getEfunShareCallback();
        String picUrl = entity.getShareLocalPictureUrl();
        if (ApkUtil.isInstallApp(activity, "com.instagram.android")) {
            // Only the local picture is sent; the entity's description and link are not used here.
            if (!TextUtils.isEmpty(picUrl)) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setPackage("com.instagram.android");
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, EfunConfigUtil.getContentUri(activity, picUrl));
                activity.startActivityForResult(shareIntent, IG_SDK_REQUEST_CODE);
            } else {
                EfunLogUtil.logE("Instagram分享,没有本地图片路径");
            }
        } else {
            EfunLogUtil.logE("Instagram分享,没有安装 Instagram app");
        }
    }

    @Override
    public boolean shouldShareWithType(Activity activity, EfunShareType shareType) {
        // Availability depends only on whether the app is installed, not on the share type.
        return ApkUtil.isInstallApp(activity, "com.instagram.android");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        // Any result code counts as success once the request code matches and a callback was
        // stored.
        if (requestCode == IG_SDK_REQUEST_CODE && efunShareCallback != null) {
            efunShareCallback.onShareSuccess(null);
        }
    }

}
