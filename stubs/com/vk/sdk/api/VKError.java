/*
 * Stand-in for a VK SDK error (com.vk.sdk.api).
 */
package com.vk.sdk.api;

public class VKError {
    public String errorMessage;
    public String errorReason;

    public VKError(String message) {
        errorMessage = message;
        errorReason = message;
    }
}
