package com.talnora.sdk.entrance.entity;

/**
 * Asking the player to rate the app, with one value of the game's own (key and value) if given.
 */
public class EfunAppCommentEntity extends EfunBaseEntity {

    /**
     * Both stay null when the game gives no value of its own.
     */
    private String customizedKey;
    private String customizedValue;

    public String getCustomizedKey() {
        return customizedKey;
    }

    public String getCustomizedValue() {
        return customizedValue;
    }
}
