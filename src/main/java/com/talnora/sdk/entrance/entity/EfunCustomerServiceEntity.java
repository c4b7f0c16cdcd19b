package com.talnora.sdk.entrance.entity;

/**
 * Customer service for the role being played.
 */
public class EfunCustomerServiceEntity extends EfunBaseEntity {

    /**
     * No setter; it stays null unless filled elsewhere.
     */
    private String vipLevel;

    public String getVipLevel() {
        return vipLevel;
    }
}
