package com.talnora.platform.login.comm.bean;

/**
 * The switch service's answer; the notice switch is null when it was not asked for.
 */
public class SwitchParameters {

    /**
     * Callers check this for null before reading the notice pages.
     */
    private SwitchNoticeBean switchNoticeBean;

    public SwitchNoticeBean getSwitchNoticeBean() {
        return switchNoticeBean;
    }

    public void setSwitchNoticeBean(SwitchNoticeBean switchNoticeBean) {
        this.switchNoticeBean = switchNoticeBean;
    }
}
