/*
 * Turns each incoming Firebase message into an app-local broadcast. Notification title and body
 * are read when a notification payload exists, and the data map is copied into a HashMap. All
 * three are sent as extras on the push-received action. Deleted-message callbacks only defer to
 * the superclass.
 */
package com.talnora.google;

import android.content.Intent;

import com.talnora.core.tools.EfunLogUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

public class EfunFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "Google";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        EfunLogUtil.logI("efun", "onMessageReceived");
        /*
         *  1. Notification消息在 remoteMessage.getNotification()
         *  2. data消息在 remoteMessage.getData()
         */
        String body = remoteMessage.getNotification() == null ? null : remoteMessage.getNotification().getBody();
        String title = remoteMessage.getNotification() == null ? null : remoteMessage.getNotification().getTitle();
        Map<String, String> remoteData = remoteMessage.getData();
        HashMap<String, String> data = null;
        if (remoteData != null && remoteData.size() > 0) {
            EfunLogUtil.logI(TAG, "remoteMessage.getData()中的内容为 : " + remoteData.toString());
            // HashMap is Serializable, so it can go through Intent.putExtra(String, Serializable);
            // a null or empty payload leaves data null, which receivers must handle.
            data = new HashMap<>();
            for (Map.Entry entry : remoteData.entrySet()) {
                data.put(entry.getKey().toString(), entry.getValue().toString());
            }
        } else {
            EfunLogUtil.logI(TAG, "remoteMessage.getData()为空");
        }
        EfunLogUtil.logD(TAG, "Notification Message Body: " + body);
        EfunLogUtil.logD(TAG, "Notification Message data: " + data);
        EfunLogUtil.logD(TAG, "Notification Message title: " + title);

        Intent intent = new Intent("com.talnora.firebase.push.received");
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        intent.putExtra("efun_firebase_message_body", body);
        intent.putExtra("efun_firebase_message_title", title);
        intent.putExtra("efun_firebase_message_data", data);
        this.sendBroadcast(intent);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }
}
