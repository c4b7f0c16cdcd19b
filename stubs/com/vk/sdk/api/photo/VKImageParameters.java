/*
 * Stand-in for VK image upload parameters (com.vk.sdk.api.photo): the image format.
 */
package com.vk.sdk.api.photo;

public class VKImageParameters {
    public static VKImageParameters pngImage() {
        return new VKImageParameters();
    }
}
