/*
 * Stand-in for an Adjust event (com.adjust.sdk): its token and, for a purchase, the revenue.
 */
package com.adjust.sdk;

public class AdjustEvent {
    private final String eventToken;
    public Double revenue;
    public String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public String getEventToken() {
        return eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
