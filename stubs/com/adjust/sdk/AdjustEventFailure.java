/*
 * Stand-in for the Adjust SDK's report of an event it could not track (com.adjust.sdk).
 */
package com.adjust.sdk;

public class AdjustEventFailure {
    private final String eventToken;

    AdjustEventFailure(String eventToken) {
        this.eventToken = eventToken;
    }

    @Override
    public String toString() {
        return "Event Failure eventToken:" + eventToken + " message:missing event token";
    }
}
