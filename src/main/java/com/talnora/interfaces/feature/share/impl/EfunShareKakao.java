/*
 * Shares through Kakao by recording a kakao_share tracking event, then handing the description,
 * link and download text to EfunManager. No share callback is invoked in this code, and
 * shouldShareWithType always returns false.
 */
package com.talnora.interfaces.feature.share.impl;

import android.app.Activity;

import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.share.IEfunShare;
import com.talnora.kr.adsutil.EfunKrAdsUtils;
import com.talnora.krui.inter.EfunManager;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunShareKakao extends EfunBaseProduct implements IEfunShare {

    @Override
    public void share(Activity activity, EfunShareEntity entity) {
        // The event is sent before the share starts, so it is recorded whatever the share's
        // outcome.
        EfunKrAdsUtils.getInstance().trackEvent(activity, "kakao_share", "kakao_share", "", "", "", "", "", null);
        EfunManager
                .init(activity)
                .efunKakaoShareWidthDownload(activity, entity.getShareDescription(), entity.getShareLinkUrl(), entity.getShareDownloadTxt());

    }

    @Override
    public boolean shouldShareWithType(Activity activity, EfunShareType shareType) {
        return false;
    }
}
