/*
 * Shows the VK share dialog for a pending request held in VkManager's static fields, then reports
 * the outcome. On first creation it reads VkManager.vkShareParam and builds a dialog with the
 * text, the bitmap as a PNG upload and a link. Each of the three listener outcomes calls the
 * matching method on VkManager.mVkShareCallback, shows a toast, finishes the activity, recycles
 * the bitmap and clears vkShareParam.
 */
package com.talnora.vk.sdk.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.vk.sdk.bean.VkShareParam;
import com.talnora.vk.sdk.entrance.VkManager;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.model.VKApiPhoto;
import com.vk.sdk.api.model.VKPhotoArray;
import com.vk.sdk.api.photo.VKImageParameters;
import com.vk.sdk.api.photo.VKUploadImage;
import com.vk.sdk.dialogs.VKShareDialog;
import com.vk.sdk.dialogs.VKShareDialogBuilder;

public class VkShareActivity extends FragmentActivity {

    public static final String EXTRA_KEY_SHARE = "VkShareParam";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity keeps the dialog its fragment manager restored.
        if (savedInstanceState == null) {
            initData();
        }
    }

    /**
     * A null param means nothing was queued; the activity then only logs and stays open with no
     * dialog.
     */
    private void initData() {
        VkShareParam vkShareParam = VkManager.vkShareParam;
        if(vkShareParam != null){
            share(vkShareParam.getBitmap(),vkShareParam.getShareContent(),vkShareParam.getLinkTitle(),vkShareParam.getLinkUrl());
        }else{
            EfunLogUtil.logI("vkShareParam 为 null ，无法进行分享");
        }
    }

    private void share(final Bitmap bitmap, String shareContent, String linkTitle, String linkUrl) {
        VKPhotoArray photos = new VKPhotoArray();
        photos.add(new VKApiPhoto("photo-47200925_314622346"));
        // The bitmap goes in as a PNG upload image alongside the text and the link attachment.
        VKShareDialogBuilder builder = new VKShareDialogBuilder()
                .setText(shareContent)
                .setAttachmentImages(new VKUploadImage[]{
                        new VKUploadImage(bitmap, VKImageParameters.pngImage())
                })
                .setAttachmentLink(linkTitle, linkUrl)
                .setShareDialogListener(new VKShareDialog.VKShareDialogListener() {
                    @Override
                    public void onVkShareComplete(int postId) {
                        EfunLogUtil.logI("vk share success!");
                        // Order in each callback: notify the caller, toast, finish, then recycle,
                        // so the bitmap is released only once the dialog has reported an outcome.
                        VkManager.mVkShareCallback.shareSuccess();
                        Toast.makeText(VkShareActivity.this, "share success!", Toast.LENGTH_LONG).show();

                        VkShareActivity.this.finish();
                        //释放
                        recycleBitmap(bitmap);
                        // Clearing the static request means a later launch of this activity logs
                        // and shows nothing instead of re-sharing this request.
                        VkManager.vkShareParam = null;
                    }

                    @Override
                    public void onVkShareCancel() {
                        EfunLogUtil.logI("vk share was canceled!");
                        VkManager.mVkShareCallback.shareCancel();
                        Toast.makeText(VkShareActivity.this, "share cancel!", Toast.LENGTH_LONG).show();

                        VkShareActivity.this.finish();
                        //释放
                        recycleBitmap(bitmap);
                        VkManager.vkShareParam = null;
                    }

                    @Override
                    public void onVkShareError(VKError error) {
                        VkManager.mVkShareCallback.shareError();
                        Toast.makeText(VkShareActivity.this, "share error!", Toast.LENGTH_LONG).show();
                        EfunLogUtil.logE("vk share fail! errorMessage = " + error.errorMessage +
                                " ,errorReason = " + error.errorReason);

                        VkShareActivity.this.finish();
                        //释放
                        recycleBitmap(bitmap);
                        VkManager.vkShareParam = null;

                    }
                });

        // The tag names the dialog fragment in the support fragment manager, which is the fragment
        // restored on recreation.
        builder.show(getSupportFragmentManager(), "VK_SHARE_DIALOG");
    }

    /**
     * Null-tolerant; after recycle the bitmap's pixel memory is released and it can no longer be
     * drawn.
     */
    private static void recycleBitmap(@Nullable Bitmap bitmap){
        if(bitmap != null){
            bitmap.recycle();
        }
    }

}
