/*
 * Holds the listener told of a logout. The field is transient, so a serialized copy of the request
 * comes back with no listener.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.EfunLogoutListener;

/**
 * A logout; the listener hears that it happened.
 */
public class EfunLogoutEntity extends EfunBaseEntity {

    private transient EfunLogoutListener efunLogoutCallBack;

    public EfunLogoutEntity(EfunLogoutListener efunLogoutCallBack) {
        super(null);
        this.efunLogoutCallBack = efunLogoutCallBack;
    }

    public EfunLogoutListener getEfunLogoutCallBack() {
        return efunLogoutCallBack;
    }
}
