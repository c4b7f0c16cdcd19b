package com.talnora.platform.login.comm.callback;

/**
 * Hears that the account settings closed, with their status and what they return.
 */
public interface EfunSystemSettingCallback {

    /**
     * status and return_info are whatever the settings hand back.
     */
    void onProcessFinished(int status, Object return_info);
}
