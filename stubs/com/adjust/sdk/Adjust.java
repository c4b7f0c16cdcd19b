/*
 * Stand-in for the Adjust SDK (com.adjust.sdk). Nothing is sent anywhere: the events are
 * kept so a test can read them. An event with a token succeeds, one without fails, and
 * the config's listeners are told so.
 */
package com.adjust.sdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    private static AdjustConfig config;
    /** The events tracked, oldest first. */
    public static final List<AdjustEvent> events = new ArrayList<AdjustEvent>();

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        events.add(event);
        if (config == null) return;
        if (TextUtils.isEmpty(event.getEventToken())) {
            if (config.failedListener != null) {
                config.failedListener.onFinishedEventTrackingFailed(new AdjustEventFailure(event.getEventToken()));
            }
        } else if (config.succeededListener != null) {
            config.succeededListener.onFinishedEventTrackingSucceeded(new AdjustEventSuccess(event.getEventToken()));
        }
    }

    /**
     * Empty here, while the real Adjust SDK tracks sessions on resume and pause.
     */
    public static void onResume() {
    }

    public static void onPause() {
    }
}
