package com.talnora.sdk.entrance.entity;

/**
 * Unbinding the account from the device; the callback hears the result.
 */
public class EfunUnbindAccountEntity extends EfunBaseEntity {

    public interface OnUnbindAccountCallback {
        /**
         * Success carries a status with its message; failure carries only a message.
         */
        void onUnbindSuccess(int status, String message);

        void onUnbindFailed(String message);
    }

    /**
     * Transient: it is not serialized with the entity.
     */
    private transient OnUnbindAccountCallback onUnbindAccountCallback;

    public OnUnbindAccountCallback getOnUnbindAccountCallback() {
        return onUnbindAccountCallback;
    }
}
