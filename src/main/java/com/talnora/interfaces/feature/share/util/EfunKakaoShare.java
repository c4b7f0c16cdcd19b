/*
 * Builds a Kakao share entity, filling only the link URL, description and download text positions
 * of the entity constructor and leaving the rest null or false.
 */
package com.talnora.interfaces.feature.share.util;

import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunKakaoShare {

    public static EfunShareEntity getKakaoShareEntity(String shareDescription, String shareLinkUrl, String shareDownloadTxt) {
        return new EfunShareEntity(EfunShareType.EFUN_SHARE_KAKAO, shareLinkUrl, shareDescription, null, null, null, null, false, null, shareDownloadTxt, null, null);
    }
}
