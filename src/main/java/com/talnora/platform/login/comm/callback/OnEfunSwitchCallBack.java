package com.talnora.platform.login.comm.callback;

import com.talnora.platform.login.comm.bean.SwitchParameters;

/**
 * Hears the switch service's answer.
 */
public interface OnEfunSwitchCallBack {

    /**
     * getSwitchNoticeBean() is null when the notice switch was not asked for.
     */
    void switchCallBack(SwitchParameters switchParameters);
}
