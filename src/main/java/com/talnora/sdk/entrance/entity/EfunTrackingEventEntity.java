package com.talnora.sdk.entrance.entity;

import android.os.Bundle;

/**
 * A game event to track, with its values, and the trackers to send it to: bit 1 every enabled
 * tracker, else 2 Firebase, 4 Facebook, 8 AppsFlyer, 16 Adjust, 32 MadAds, 64 the SDK's server.
 */
public class EfunTrackingEventEntity extends EfunBaseEntity {

    /**
     * Bits add up. For example, 2 + 8 = 10 sends the event to Firebase and AppsFlyer only.
     */
    private int trackingChannel;
    private String event;
    /**
     * Transient: the values are not serialized with the entity.
     */
    private transient Bundle bundle;

    public int getTrackingChannel() {
        return trackingChannel;
    }

    public String getEvent() {
        return event;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
