package com.talnora.sdk.entrance.entity;

import android.os.Bundle;

/**
 * Inviting friends for the role being played; the callback hears the invite close.
 */
public class EfunInvitationEntity extends EfunBaseEntity {

    public interface EfunInviteCallBack {
        void onCloseInvite(Bundle bundle);
    }

    /**
     * Transient, so a serialized copy loses the callback.
     */
    private transient EfunInviteCallBack efunInviteCallBack;

    public EfunInviteCallBack getEfunInviteCallBack() {
        return efunInviteCallBack;
    }
}
