/*
 * Stand-in for the VK share dialog builder (com.vk.sdk.dialogs). Showing it posts at once as the
 * signed-in VK user, or fails when no one is signed in; the stand-in's wall keeps no posts.
 */
package com.vk.sdk.dialogs;

import android.support.v4.app.FragmentManager;

import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.photo.VKUploadImage;

public class VKShareDialogBuilder {
    private static int posts;
    private VKShareDialog.VKShareDialogListener listener;

    public VKShareDialogBuilder setText(CharSequence text) {
        return this;
    }

    public VKShareDialogBuilder setAttachmentImages(VKUploadImage[] images) {
        return this;
    }

    public VKShareDialogBuilder setAttachmentLink(String linkTitle, String linkUrl) {
        return this;
    }

    public VKShareDialogBuilder setShareDialogListener(VKShareDialog.VKShareDialogListener shareListener) {
        listener = shareListener;
        return this;
    }

    /**
     * No dialog appears, unlike VK's; the text, images and link are ignored.
     */
    public void show(FragmentManager manager, String tag) {
        if (VKSdk.isLoggedIn()) {
            listener.onVkShareComplete(++posts);
        } else {
            listener.onVkShareError(new VKError("not logged in"));
        }
    }
}
