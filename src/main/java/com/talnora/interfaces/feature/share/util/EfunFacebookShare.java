package com.talnora.interfaces.feature.share.util;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunFacebookShare {

    /**
     * A Facebook share of an online link: its picture URL, caption and description; the callback
     * hears the result.
     */
    public static EfunShareEntity getFBOnlineShareEntity(String shareLinkUrl, String sharePictureUrl, String shareCaption,
                                                         String shareDescription, EfunShareCallback callback) {
        // By position, the constructor takes the description before the picture URL, unlike this
        // method's parameters. The remaining slots are null or false.
        return new EfunShareEntity(EfunShareType.EFUN_SHARE_FACEBOOK, shareLinkUrl, shareDescription, sharePictureUrl,
                shareCaption, null, null, false, null, null, null, callback);
    }
}
