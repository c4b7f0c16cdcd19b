/*
 * Stand-in for the Adjust SDK's report of an event it tracked (com.adjust.sdk).
 */
package com.adjust.sdk;

public class AdjustEventSuccess {
    private final String eventToken;

    AdjustEventSuccess(String eventToken) {
        this.eventToken = eventToken;
    }

    @Override
    public String toString() {
        return "Event Success eventToken:" + eventToken;
    }
}
