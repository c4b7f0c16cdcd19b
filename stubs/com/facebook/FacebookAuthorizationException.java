/*
 * Stand-in for the Facebook SDK's authorization error (com.facebook): the login was refused.
 */
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
