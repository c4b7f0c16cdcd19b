/*
 * Stand-in for Firebase's token refresh service (com.google.firebase.iid): the stand-in never
 * refreshes a token, so onTokenRefresh runs only when a subclass or a test calls it.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
