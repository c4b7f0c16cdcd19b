package com.talnora.sdk.entrance.entity;

import java.io.Serializable;

/**
 * Root of every request the game hands to the SDK.
 */
public abstract class EfunEntity implements Serializable {
}
