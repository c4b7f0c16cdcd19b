/*
 * Stand-in for the Adjust SDK's event success listener (com.adjust.sdk).
 */
package com.adjust.sdk;

public interface OnEventTrackingSucceededListener {
    void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccessResponseData);
}
