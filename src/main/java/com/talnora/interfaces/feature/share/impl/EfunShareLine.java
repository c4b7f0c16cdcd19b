package com.talnora.interfaces.feature.share.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talnora.core.tools.ApkUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunToast;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.share.IEfunShare;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunShareLine extends EfunBaseProduct implements IEfunShare {

    private static final int SHARE_LINE = 1116;

    private static final int LINE_SDK_REQUEST_CODE = 3684;

    private EfunShareCallback efunShareLineCallback = null;

    @Override
    public void share(Activity activity, EfunShareEntity entity) {
        String message = entity.getShareDescription();
        String url = entity.getShareLinkUrl();
        String picPath = entity.getShareLocalPictureUrl();

        if(ApkUtil.isInstallApp(activity,"jp.naver.line.android")){
            // The callback is set only inside this branch, so a share tried without LINE leaves
            // any earlier callback in place.
            efunShareLineCallback = entity.getEfunShareCallback();

            if (!TextUtils.isEmpty(picPath)){
                // A picture path takes priority over text, and the path is appended to the URI as
                // is, without encoding.
                activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,Uri.parse("line://msg/image/" + entity.getShareLocalPictureUrl())), LINE_SDK_REQUEST_CODE);
            }else if (!TextUtils.isEmpty(message)){
                if (!TextUtils.isEmpty(url)) {
                    // For example, message "Join" with link L becomes "Join L" before it is
                    // encoded.
                    message = message + " " + url;
                }
                // The message is encoded, so spaces or reserved characters stay part of the text.
                activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,Uri.parse("line://msg/text/" + Uri.encode(message))), LINE_SDK_REQUEST_CODE);
            }

        }else{
            EfunToast.showS(activity,"The app is not installed");
            EfunLogUtil.logD("没有安装line");
        }


    }

    @Override
    public boolean shouldShareWithType(Activity activity, EfunShareType shareType) {
        return ApkUtil.isInstallApp(activity,"jp.naver.line.android");
    }

    /**
     * 分享成功返回结果
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

        // Any result code reports success once the request code matches.
        if (requestCode == LINE_SDK_REQUEST_CODE && efunShareLineCallback != null) {
            efunShareLineCallback.onShareSuccess(null);
        }
    }

}
