/*
 * Shares text, a local picture, or both to WhatsApp with a single ACTION_SEND intent limited to
 * the WhatsApp package, and reports success when the activity returns with its request code. The
 * callback is stored before the install check, so it is replaced even when WhatsApp is missing and
 * nothing is launched.
 */
package com.talnora.interfaces.feature.share.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talnora.core.tools.ApkUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunToast;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.share.IEfunShare;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

/**
 * 描述：WhatsApp 分享实现
 */
public class EfunShareWhatsApp extends EfunBaseProduct implements IEfunShare {

    private static final String TAG = "EfunShareWhatsApp";

    private static final int WHATS_APP_SDK_REQUEST_CODE = 3683;

    private EfunShareCallback efunShareCallback = null;

    @Override
    public void share(Activity activity, EfunShareEntity entity) {
        efunShareCallback = entity.getEfunShareCallback();
        if (ApkUtil.isInstallApp(activity, "com.whatsapp")) {
            String message = entity.getShareDescription();
            String url = entity.getShareLinkUrl();
            String picPath = entity.getShareLocalPictureUrl();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setPackage("com.whatsapp");
            // Text is added only when the description is non-empty, so a link alone is not sent.
            // "Hi" with link L becomes "Hi L".
            if (!TextUtils.isEmpty(message)) {
                if (!TextUtils.isEmpty(url)) {
                    message = message + " " + url;
                }
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                sendIntent.setType("text/plain");
            }
            if (!TextUtils.isEmpty(picPath)) {
                Uri picUri = EfunConfigUtil.getContentUri(activity, picPath);
                sendIntent.putExtra(Intent.EXTRA_STREAM, picUri);
                sendIntent.setType("image/*");
            }
            // With neither text nor picture, the intent is still started with no type set.
            activity.startActivityForResult(sendIntent, WHATS_APP_SDK_REQUEST_CODE);
        } else {
            // The toast appears only if the resource string exists; the error is logged either
            // way.
            if (!TextUtils.isEmpty(EfunResourceUtil.findStringByName(activity, "efun_toast_msg_app_not_install"))) {
                EfunToast.showS(activity, EfunResourceUtil.findStringByName(activity, "efun_toast_msg_app_not_install"));
            }
            EfunLogUtil.logE(TAG, "没有安装whatsapp");
        }
    }

    @Override
    public boolean shouldShareWithType(Activity activity, EfunShareType shareType) {
        return ApkUtil.isInstallApp(activity, "com.whatsapp");
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        // Any result code counts as success once the request code matches.
        if(requestCode == WHATS_APP_SDK_REQUEST_CODE&&efunShareCallback != null){
            efunShareCallback.onShareSuccess(null);
        }
    }
}
