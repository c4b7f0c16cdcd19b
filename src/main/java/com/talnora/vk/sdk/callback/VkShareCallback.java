/*
 * Three outcomes a VK share can report; VkManager keeps the caller's instance in a static field.
 */
package com.talnora.vk.sdk.callback;

public interface VkShareCallback {
    void shareSuccess();

    void shareError();

    void shareCancel();
}
