/*
 * Stand-in for an Adjust event (com.adjust.sdk): its token.
 */
package com.adjust.sdk;

public class AdjustEvent {
    private final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public String getEventToken() {
        return eventToken;
    }

    /**
     * Revenue is dropped here; Adjust's event keeps it.
     */
    public void setRevenue(double revenue, String currency) {
    }
}
