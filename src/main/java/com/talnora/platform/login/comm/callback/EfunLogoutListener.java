package com.talnora.platform.login.comm.callback;

/**
 * Hears that the user logged out.
 */
public interface EfunLogoutListener {

    /**
     * Called once the user is logged out.
     */
    void afterLogout();
}
