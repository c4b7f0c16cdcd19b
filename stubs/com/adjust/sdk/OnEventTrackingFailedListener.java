/*
 * Stand-in for the Adjust SDK's event failure listener (com.adjust.sdk).
 */
package com.adjust.sdk;

public interface OnEventTrackingFailedListener {
    void onFinishedEventTrackingFailed(AdjustEventFailure eventFailureResponseData);
}
