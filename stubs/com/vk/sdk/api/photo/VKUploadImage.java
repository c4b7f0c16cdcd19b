/*
 * Stand-in for an image to upload to VK (com.vk.sdk.api.photo); nothing uploads it in this build.
 */
package com.vk.sdk.api.photo;

import android.graphics.Bitmap;

public class VKUploadImage {
    public VKUploadImage(Bitmap image, VKImageParameters parameters) {
    }
}
