/*
 * Stand-in for the publisher's phone-bind check, which asks the sign-in server whether an account
 * has a phone bound. It answers in the background like the server call: "ALRESDY_BIND" for the
 * accounts a test marked bound, "NOT_BIND" for every other account.
 */
package com.talnora.os.sdk.phone;

import android.content.Context;
import android.os.AsyncTask;

import java.util.HashSet;
import java.util.Set;

public class EfunCheckBindPhone {
    private static final Set<String> boundUserIds = new HashSet<String>();

    /** Marks the account's phone bound (only a test calls this). */
    public static void setPhoneBound(String userId) {
        boundUserIds.add(userId);
    }

    public static void checkBainPhone(Context context, final String userId, final OnEfunBindPhoneStateCallback callback) {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return boundUserIds.contains(userId) ? "ALRESDY_BIND" : "NOT_BIND";
            }

            @Override
            protected void onPostExecute(String state) {
                callback.stateCallback(state);
            }
        }.execute();
    }
}
