/*
 * Stand-in for a VK access token (com.vk.sdk): the user it was given to.
 */
package com.vk.sdk;

public class VKAccessToken {
    public final String userId;

    public VKAccessToken(String userId) {
        this.userId = userId;
    }
}
