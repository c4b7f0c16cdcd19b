/*
 * Stand-in for Firebase's push message service (com.google.firebase.messaging): no push server
 * sends to the stand-in, so the callbacks run only when a subclass or a test calls them.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
