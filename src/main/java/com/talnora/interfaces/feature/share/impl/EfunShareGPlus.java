/*
 * Shares to Google+ through PlusShare.Builder when Google Play services are available, and reports
 * success when the share activity comes back with its request code. share stores the entity's
 * callback in a field that onActivityResult reads later, so the callback from the most recent
 * share call is the one invoked. Without Play services a toast is shown and no activity is
 * started.
 */
package com.talnora.interfaces.feature.share.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talnora.core.tools.ApkUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunToast;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.share.IEfunShare;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.plus.PlusShare;

public class EfunShareGPlus extends EfunBaseProduct implements IEfunShare {

    /**
     * Passed to startActivityForResult and matched in onActivityResult, so that this share's
     * result is told apart from other activities' results.
     */
    private static final int GPLUS_SDK_REQUEST_CODE = 3680;

    private EfunShareCallback efunShareCallback = null;

    @Override
    public void share(final Activity activity, EfunShareEntity entity) {
        efunShareCallback = entity.getEfunShareCallback();
        // Launch the Google+ share dialog with attribution to your app.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS) {
            // Shows the app's string resource when one is found, and otherwise falls back to the
            // built-in text.
            if (!TextUtils.isEmpty(EfunResourceUtil.findStringByName(activity, "efun_toast_msg_google_service_error"))) {
                EfunToast.showS(activity, EfunResourceUtil.findStringByName(activity, "efun_toast_msg_google_service_error"));
            }
            else{
                EfunToast.showS(activity, "Google Play 服務缺失");
            }
        } else {
            String message = entity.getShareDescription();
            String picPath = entity.getShareLocalPictureUrl();
            String url = entity.getShareLinkUrl();
            PlusShare.Builder builder = new PlusShare.Builder(activity);
            // The picture is attached as a stream only when there is a path and the Google+ app is
            // installed. In that case the link is folded into the text: description "Play now"
            // with link L becomes "Play now L".
            if (!TextUtils.isEmpty(picPath) && ApkUtil.isInstallApp(activity, "com.google.android.apps.plus")) {//判断是否有图片和是否安装google+
                Uri picUri = EfunConfigUtil.getContentUri(activity, picPath);
                builder.addStream(picUri).setType("image/*");
                if (!TextUtils.isEmpty(url)) {
                    message = message + " " + url;
                }
                builder.setText(message);
            } else if (!TextUtils.isEmpty(url)) {
                builder.setContentUrl(Uri.parse(url))
                        .setText(message)
                        .setType("text/plain");
            } else {
                builder.setText(message)
                        .setType("text/plain");
            }
            Intent intent = builder.getIntent();
            activity.startActivityForResult(intent, GPLUS_SDK_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        // Success is reported for any result code, cancel included, as long as the request code
        // matches and a callback was stored.
        if (requestCode==GPLUS_SDK_REQUEST_CODE&&efunShareCallback != null) {
            efunShareCallback.onShareSuccess(null);
        }
    }

    // Google Play 服务可用时才支持分享
    @Override
    public boolean shouldShareWithType(Activity activity, EfunShareType shareType) {
        // Availability depends only on Play services returning SUCCESS. The share type is not
        // consulted.
        int errorCode =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        return errorCode == ConnectionResult.SUCCESS;
    }
}
