package com.talnora.platform.login.comm.bean;

/**
 * The sign-in server's answer to a login: its code and message and, on success, the user with the
 * time of the login and the server's signature of both.
 */
public class LoginParameters {

    /**
     * "1000" is a login and "1101" a cancel, as OnEfunLoginListener hears them.
     */
    private String code;
    private String message;
    /**
     * Boxed, so userId and timestamp stay null when the answer carries no user.
     */
    private Long userId;
    private Long timestamp;
    private String sign;
    /**
     * Empty rather than null when a user answer has no icon, since both parsers use optString.
     */
    private String userIconUrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }
}
