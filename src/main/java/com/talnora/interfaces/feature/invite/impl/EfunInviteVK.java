/*
 * Invite implementation under the IEfunInvite contract; its invite call takes the activity and
 * invitation entity and returns at once without starting anything or calling back.
 */
package com.talnora.interfaces.feature.invite.impl;

import android.app.Activity;

import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.invite.IEfunInvite;
import com.talnora.sdk.entrance.entity.EfunInvitationEntity;

/**
 * 邀请vk
 **/

public class EfunInviteVK extends EfunBaseProduct implements IEfunInvite {
    @Override
    public void invite(Activity activity, EfunInvitationEntity efunInvitaionEntity) {

    }
}
