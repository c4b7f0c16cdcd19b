/*
 * Stand-in for the publisher's timed-push receiver (TW market). EfunHelper.setAlarmPush aims its
 * alarm at it; this build shows no push, so an alarm does nothing.
 */
package com.talnora.tc.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
