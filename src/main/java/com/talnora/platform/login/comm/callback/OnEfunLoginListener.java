package com.talnora.platform.login.comm.callback;

import com.talnora.platform.login.comm.bean.LoginParameters;

/**
 * Hears the end of a login: code "1000" is a login, "1101" a cancel.
 */
public interface OnEfunLoginListener {

    /**
     * Check the params' code before reading user, time or sign.
     */
    void onFinishLoginProcess(LoginParameters params);
}
