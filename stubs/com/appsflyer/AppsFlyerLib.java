/*
 * Stand-in for the AppsFlyer SDK (com.appsflyer). Nothing is sent anywhere: the dev key, the
 * application tracked and the events are kept so a test can read them.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    public static String devKey;
    /** The application startTracking was called with; null before. */
    public static Application trackedApplication;
    /** The events tracked, oldest first, as {event name, values}. */
    public static final List<Object[]> events = new ArrayList<Object[]>();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /**
     * The listener and context are ignored here.
     */
    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        return this;
    }

    public void startTracking(Application application) {
        trackedApplication = application;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(new Object[]{eventName, eventValues});
    }
}
