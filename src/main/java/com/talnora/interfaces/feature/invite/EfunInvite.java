/*
 * Serves as the entry point for invites. It refuses calls made off the main thread and calls made
 * without a user id. Otherwise it asks EfunInviteFactory for an implementation suited to the
 * activity and entity, and delegates the invite to it. It keeps that implementation so that later
 * activity results can be forwarded to it.
 */
package com.talnora.interfaces.feature.invite;

import android.app.Activity;
import android.content.Intent;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.interfaces.common.EfunBaseDelegate;
import com.talnora.sdk.entrance.entity.EfunInvitationEntity;

/**
 * 邀请功能入口
 **/

public class EfunInvite extends EfunBaseDelegate implements IEfunInvite {

    /**
     * Holds the implementation created by the latest accepted invite. It stays null until the
     * first invite passes both checks.
     */
    private IEfunInvite mEfunInvite;


    @Override
    public void init(Activity mActivity) {

    }

    @Override
    public void invite(Activity activity, EfunInvitationEntity efunInvitaionEntity) {
        // Off the main thread it only shows a message and returns, without creating an
        // implementation.
        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        if (EfunStringUtil.isEmpty(efunInvitaionEntity.getUserId())) {
            EfunLogUtil.logE("efun", "请先进行登录操作");
            return;
        }
        mEfunInvite = EfunInviteFactory.getInstance().create(activity, efunInvitaionEntity);
        mEfunInvite.invite(activity,efunInvitaionEntity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Results that arrive before any accepted invite are dropped.
        if (mEfunInvite != null) {
            mEfunInvite.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
