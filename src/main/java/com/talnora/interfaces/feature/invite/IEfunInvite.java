/*
 * Contract for an invite implementation: the lifecycle hooks of ILifeCircle plus one call that
 * starts an invite for the user and role in the invitation entity.
 */
package com.talnora.interfaces.feature.invite;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.entity.EfunInvitationEntity;

/**
 * 邀请 类型接口
 **/

public interface IEfunInvite extends ILifeCircle {


    void invite(Activity activity, EfunInvitationEntity efunInvitaionEntity);
}
