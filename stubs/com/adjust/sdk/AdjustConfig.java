/*
 * Stand-in for the Adjust SDK's config (com.adjust.sdk): the listeners told of each event.
 */
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";
    OnEventTrackingSucceededListener succeededListener;
    OnEventTrackingFailedListener failedListener;

    /**
     * All three arguments are ignored here, unlike Adjust, whose config keeps the app token and
     * environment.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
    }

    public void setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener listener) {
        succeededListener = listener;
    }

    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener listener) {
        failedListener = listener;
    }

    public void setLogLevel(LogLevel level) {
    }

    public void setAppSecret(long secretId, long info1, long info2, long info3, long info4) {
    }
}
