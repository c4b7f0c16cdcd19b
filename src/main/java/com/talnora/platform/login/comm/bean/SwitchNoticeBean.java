/*
 * Holds the notice switch's code and the addresses of the notice wall's pages (game, pay, sns,
 * consult and service). Each field is read and written only through its own getter and setter,
 * with no checks, so any of them may be null.
 */
package com.talnora.platform.login.comm.bean;

/**
 * The notice switch of the switch service: its code and the pages of the notice wall.
 */
public class SwitchNoticeBean {

    /**
     * Kept as the server's string; nothing here compares or parses it.
     */
    private String code;
    /**
     * Each page address stays null until its setter runs.
     */
    private String gameUrl;
    private String payUrl;
    private String snsUrl;
    private String consultUrl;
    private String serviceUrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getSnsUrl() {
        return snsUrl;
    }

    public void setSnsUrl(String snsUrl) {
        this.snsUrl = snsUrl;
    }

    public String getConsultUrl() {
        return consultUrl;
    }

    public void setConsultUrl(String consultUrl) {
        this.consultUrl = consultUrl;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }
}
