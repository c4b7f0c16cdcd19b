/*
 * Starts a Facebook invite, and the SDK language decides which entry is used. For "ko_KR" it
 * records an "fb_share" ad event and calls the Korean entry with a fixed code. For every other
 * language it passes the current language and a close callback. That callback forwards the page
 * close to the invitation entity's own callback.
 */
package com.talnora.interfaces.feature.invite.impl;

import android.app.Activity;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.invite.IEfunInvite;
import com.talnora.invite.entry.EfunFBInviteEntry;
import com.talnora.invite.entry.EfunFaceBookInviteEntry;
import com.talnora.invite.listener.FbInviteFeedCallback;
import com.talnora.kr.adsutil.EfunKrAdsUtils;
import com.talnora.sdk.entrance.entity.EfunInvitationEntity;

/**
 * 邀请 facebook
 **/

public class EfunInviteFacebook extends EfunBaseProduct implements IEfunInvite{
    @Override
    public void invite(final Activity activity, final EfunInvitationEntity efunInvitaionEntity) {
        // Only the exact string "ko_KR" takes the Korean branch; any other value, including other
        // Korean locale strings, uses the general entry.
        if ("ko_KR".equals(EfunResConfiguration.getSDKLanguage(activity))) {
            EfunKrAdsUtils.getInstance().trackEvent(activity, "fb_share",
                    "fb_share", "", "", "", "", "", null);
            // No close callback is given in this branch, so onCloseInvite is never called from
            // here for Korean users.
            EfunFaceBookInviteEntry.startFbInvite(activity, efunInvitaionEntity.getUserId(), "ko_KR",
                    efunInvitaionEntity.getRoleId(), efunInvitaionEntity.getRoleName(),            //角色和服务器信息
                    efunInvitaionEntity.getServerCode(), "efun022");
        } else {
            EfunFBInviteEntry.startFbInvite(activity, efunInvitaionEntity.getUserId(), EfunResConfiguration.getSDKLanguage(activity),
                    efunInvitaionEntity.getRoleId(), efunInvitaionEntity.getRoleName(),                                                               //角色和服务器信息
                    efunInvitaionEntity.getServerCode(), null, new FbInviteFeedCallback.EfunFBCallBack() {
                        @Override
                        public void closeFbInvite() {
                            // The invitation callback is optional; when it is present, it receives
                            // onCloseInvite with a null argument.
                            if (efunInvitaionEntity.getEfunInviteCallBack() != null) {
                                efunInvitaionEntity.getEfunInviteCallBack().onCloseInvite(null);
                            }
                        }
                    });        //fb分享接口
        }
    }

}
