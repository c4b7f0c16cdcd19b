/*
 * Holds only a settings callback: the constructor gives the base entity a null user id, and the
 * getter returns the callback exactly as it was passed in.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.EfunSystemSettingCallback;

/**
 * The account settings; the callback hears them close.
 */
public class EfunSettingEntity extends EfunBaseEntity {

    /**
     * Transient, so Java serialization of the entity leaves the callback out and a serialized copy
     * has null here.
     */
    private transient EfunSystemSettingCallback efunSettingCallBack;

    public EfunSettingEntity(EfunSystemSettingCallback efunSettingCallBack) {
        super(null);
        this.efunSettingCallBack = efunSettingCallBack;
    }

    public EfunSystemSettingCallback getEfunSettingCallBack() {
        return efunSettingCallBack;
    }
}
