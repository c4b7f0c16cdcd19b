/*
 * Stand-in for the Facebook SDK's default audience of posts (com.facebook.login).
 */
package com.facebook.login;

public enum DefaultAudience {
    /**
     * Only FRIENDS here; the SDK's enum has more audiences.
     */
    FRIENDS
}
