package com.talnora.core.beans;

/**
 * The servers the SDK talks to, as the dynamic-URL service gives them.
 */
public class UrlBean {

    /**
     * Filled from the JSON keys of the same names. A missing key leaves "".
     */
    private String efunLoginPreferredUrl;
    private String efunLoginSpareUrl;

    public String getEfunLoginPreferredUrl() {
        return efunLoginPreferredUrl;
    }

    public void setEfunLoginPreferredUrl(String efunLoginPreferredUrl) {
        this.efunLoginPreferredUrl = efunLoginPreferredUrl;
    }

    public String getEfunLoginSpareUrl() {
        return efunLoginSpareUrl;
    }

    public void setEfunLoginSpareUrl(String efunLoginSpareUrl) {
        this.efunLoginSpareUrl = efunLoginSpareUrl;
    }
}
