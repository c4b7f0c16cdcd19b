/*
 * Two Firebase helpers. The analytics one writes the event name and bundle to the debug log and
 * sends nothing further from here. The FCM one turns subscribe and unsubscribe calls into a stored
 * status string per topic, together with the instance-ID token current at that moment, and reads
 * that status back as an int. All three FCM paths resolve the topic the same way first, so a null
 * topic and the game code name the same record.
 */
package com.talnora.google;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Firebase helpers: analytics events and FCM topic subscriptions.
 */
public class EfunGoogleProxy {

    public static class EfunFirebaseAnalytics {

        public static void logEvent(Context context, String event, Bundle bundle) {
            EfunLogUtil.logD("Google", "firebase event: " + event + " " + bundle);
        }
    }

    /**
     * Subscriptions are kept per topic in Efun.db with the push token they were made for: status 1
     * subscribed, -1 unsubscribed by the user, 0 never asked. The default topic is the game code.
     */
    public static class EfunFcmHelper {

        private static final String DB = "Efun.db";

        public static void subscribeToTopic(Context context) {
            subscribeToTopic(context, null);
        }

        public static void subscribeToTopic(Context context, String topic) {
            setStatus(context, topic, "1");
        }

        public static void unsubscribeToTopic(Context context) {
            unsubscribeToTopic(context, null);
        }

        public static void unsubscribeToTopic(Context context, String topic) {
            setStatus(context, topic, "-1");
        }

        public static int getSubscribeStatus(Context context, String topic) {
            String status = EfunDatabase.getSimpleString(context, DB, "efun_fcm_status_" + topicOf(context, topic));
            // Empty or missing reads as 0; a stored "-1" gives -1, and a non-numeric value would
            // throw NumberFormatException.
            return TextUtils.isEmpty(status) ? 0 : Integer.parseInt(status);
        }

        private static void setStatus(Context context, String topic, String status) {
            String name = topicOf(context, topic);
            // getToken may return null while no token has been issued yet, and that value is what
            // gets passed to the store.
            String token = FirebaseInstanceId.getInstance().getToken();
            EfunDatabase.saveSimpleInfo(context, DB, "efun_fcm_status_" + name, status);
            EfunDatabase.saveSimpleInfo(context, DB, "efun_fcm_token_" + name, token);
            EfunLogUtil.logI("Google", "topic " + name + " status " + status + " token " + token);
        }

        private static String topicOf(Context context, String topic) {
            // Both null and "" fall back to the game code, so subscribeToTopic(context) and
            // subscribeToTopic(context, "") write the same keys.
            return TextUtils.isEmpty(topic) ? EfunResConfiguration.getGameCode(context) : topic;
        }
    }
}
