/*
 * Receives the VK user id after a login started through VkManager succeeds.
 */
package com.talnora.vk.sdk.callback;

public interface VkLoginCallback {
    void loginCallback(String uid);
}
