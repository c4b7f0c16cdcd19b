package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

/**
 * A login; the listener hears its end.
 */
public class EfunLoginEntity extends EfunBaseEntity {

    /**
     * Transient, so a serialized copy loses the listener.
     */
    private transient OnEfunLoginListener efunLoginCallback;
    /** The login type to log in with at once; null lets the pages use the stored one. */
    private String autoLoginType;
    /** Whether the login shows the notice wall afterwards (TW). */
    private boolean showNotice;

    /**
     * userId stays null; autoLoginType defaults to null and showNotice to false.
     */
    public EfunLoginEntity(OnEfunLoginListener efunLoginCallback) {
        super(null);
        this.efunLoginCallback = efunLoginCallback;
    }

    public OnEfunLoginListener getEfunLoginCallback() {
        return efunLoginCallback;
    }

    public String getAutoLoginType() {
        return autoLoginType;
    }

    public boolean getShowNotice() {
        return showNotice;
    }
}
