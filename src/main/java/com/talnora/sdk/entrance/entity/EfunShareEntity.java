/*
 * Holds one share request, set in a single constructor call and read back through getters. There
 * are no setters, so every value is fixed once the entity is built. The picture can be given as an
 * online URL, a local path or bitmaps. The callback and the bitmaps are transient and stay with
 * the instance that built the entity.
 */
package com.talnora.sdk.entrance.entity;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;

/**
 * A share: where to share (the type), the link with its description, caption and text, a picture
 * (online, a local file, or bitmaps), and the callback that hears the result. The hashtag argument
 * is for the platforms that take one; no share of this SDK does.
 */
public class EfunShareEntity extends EfunBaseEntity {

    private EfunShareType efunShareType;
    private String shareLinkUrl;
    private String shareDescription;
    private String sharePictureUrl;
    private String shareCaption;
    private String shareContent;
    private String shareLocalPictureUrl;
    /**
     * A flag passed through unchanged; the entity never checks it against the URL or bitmap
     * fields, so the values can disagree.
     */
    private boolean localPicture;
    /**
     * Transient, like the callback: Java serialization of the entity drops the bitmaps, so a copy
     * made that way reads null here.
     */
    private transient Bitmap[] localPictureBitmaps;
    private String shareDownloadTxt;
    private transient EfunShareCallback efunShareCallback;

    public EfunShareEntity(EfunShareType efunShareType, String shareLinkUrl, String shareDescription,
                           String sharePictureUrl, String shareCaption, String shareContent,
                           String shareLocalPictureUrl, boolean localPicture, Bitmap[] localPictureBitmaps,
                           String shareDownloadTxt, String shareHashTag, EfunShareCallback efunShareCallback) {
        // A share is not tied to a user, so the base entity gets a null user id.
        super(null);
        this.efunShareType = efunShareType;
        this.shareLinkUrl = shareLinkUrl;
        this.shareDescription = shareDescription;
        this.sharePictureUrl = sharePictureUrl;
        this.shareCaption = shareCaption;
        this.shareContent = shareContent;
        this.shareLocalPictureUrl = shareLocalPictureUrl;
        this.localPicture = localPicture;
        // The array reference itself is kept, not a copy, so later changes the caller makes to its
        // elements show through getLocalPictureBitmaps.
        this.localPictureBitmaps = localPictureBitmaps;
        this.shareDownloadTxt = shareDownloadTxt;
        this.efunShareCallback = efunShareCallback;
    }

    public EfunShareType getEfunShareType() {
        return efunShareType;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public String getSharePictureUrl() {
        return sharePictureUrl;
    }

    public String getShareCaption() {
        return shareCaption;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareLocalPictureUrl() {
        return shareLocalPictureUrl;
    }

    public boolean isLocalPicture() {
        return localPicture;
    }

    /**
     * Returns the stored array itself; it is null when none was given or after the entity went
     * through serialization.
     */
    public Bitmap[] getLocalPictureBitmaps() {
        return localPictureBitmaps;
    }

    public String getShareDownloadTxt() {
        return shareDownloadTxt;
    }

    public EfunShareCallback getEfunShareCallback() {
        return efunShareCallback;
    }
}
