package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.callback.EfunInduceCallback;

/**
 * The induced-purchase (gift) page of a scene for the role being played.
 */
public class EfunInduceEntity extends EfunBaseEntity {

    private String induceScene;
    /**
     * Transient, so a serialized copy loses the callback.
     */
    private transient EfunInduceCallback induceCallback;

    public String getInduceScene() {
        return induceScene;
    }

    public EfunInduceCallback getInduceCallback() {
        return induceCallback;
    }
}
