package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.entrance.constant.EfunCafeType;

/**
 * Opening the game's cafe for a role: its home, or a new post with an online image or a local
 * video.
 */
public class EfunCafeEntity extends EfunBaseEntity {

    private EfunCafeType efunCafeType;
    private String httpImageUri;
    private String fileVideoPath;

    /**
     * userId stays null. roleId goes through the base setter, and the other base fields can be set
     * later.
     */
    public EfunCafeEntity(EfunCafeType efunCafeType, String roleId, String httpImageUri, String fileVideoPath) {
        super(null);
        this.efunCafeType = efunCafeType;
        setRoleId(roleId);
        this.httpImageUri = httpImageUri;
        this.fileVideoPath = fileVideoPath;
    }

    public EfunCafeType getEfunCafeType() {
        return efunCafeType;
    }

    public String getHttpImageUri() {
        return httpImageUri;
    }

    public String getFileVideoPath() {
        return fileVideoPath;
    }
}
