/*
 * Stand-in for the publisher's phone-bind check, which asks the sign-in server whether an account
 * has a phone bound. This build's sign-in server binds no phones, so every account answers
 * "NOT_BIND", in the background like the server call.
 */
package com.talnora.os.sdk.phone;

import android.content.Context;
import android.os.AsyncTask;

public class EfunCheckBindPhone {

    public static void checkBainPhone(Context context, final String userId, final OnEfunBindPhoneStateCallback callback) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return "NOT_BIND";
            }

            @Override
            protected void onPostExecute(String state) {
                callback.stateCallback(state);
            }
        }.execute();
    }
}
