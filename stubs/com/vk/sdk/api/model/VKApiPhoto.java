/*
 * Stand-in for a VK photo (com.vk.sdk.api.model), named by its "photo<owner>_<id>" attachment.
 */
package com.vk.sdk.api.model;

public class VKApiPhoto {
    public VKApiPhoto(String attachment) {
    }
}
