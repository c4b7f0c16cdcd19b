package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.EfunLogoutListener;

/**
 * The user center for the role being played; the listener hears a logout made there.
 */
public class EfunUserCenterEntity extends EfunBaseEntity {

    private String vipLevel;
    /**
     * Transient: only vipLevel and the base fields are serialized, not the listener.
     */
    private transient EfunLogoutListener callback;

    public String getVipLevel() {
        return vipLevel;
    }

    public EfunLogoutListener getCallback() {
        return callback;
    }
}
