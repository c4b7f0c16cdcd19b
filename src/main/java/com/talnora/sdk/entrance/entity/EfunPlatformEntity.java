package com.talnora.sdk.entrance.entity;

/**
 * The platform (floating icon) for the role being played, and the game's state it follows (1: the
 * user logged in).
 */
public class EfunPlatformEntity extends EfunBaseEntity {

    /**
     * Only 1 (the user logged in) is named here. This class has no setter.
     */
    private int platformStatu;

    public int getPlatformStatu() {
        return platformStatu;
    }
}
