/*
 * Stand-in for the Facebook SDK's login behavior (com.facebook.login): the stand-in has one way to
 * log in, its login screen.
 */
package com.facebook.login;

public enum LoginBehavior {
    /**
     * The SDK has more values.
     */
    NATIVE_WITH_FALLBACK
}
