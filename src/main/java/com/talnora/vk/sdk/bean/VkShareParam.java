/*
 * A plain mutable holder for one picture and three share strings, each with a getter and setter
 * and no checks, so any field stays null until it is set.
 */
package com.talnora.vk.sdk.bean;

import android.graphics.Bitmap;

/**
 * VK分享参数，由VkManager设置，VkShareActivity读取
 */
public class VkShareParam {
    private Bitmap bitmap;
    private String shareContent;
    private String linkTitle;
    private String linkUrl;

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Stores the reference only, without copying or recycling it, so the bitmap must stay usable
     * until the share reads it.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
