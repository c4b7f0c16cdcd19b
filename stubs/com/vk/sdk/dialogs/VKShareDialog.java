/*
 * Stand-in for the VK share dialog (com.vk.sdk.dialogs): only its listener shape.
 */
package com.vk.sdk.dialogs;

import com.vk.sdk.api.VKError;

public class VKShareDialog {
    public interface VKShareDialogListener {
        void onVkShareComplete(int postId);

        void onVkShareCancel();

        void onVkShareError(VKError error);
    }
}
