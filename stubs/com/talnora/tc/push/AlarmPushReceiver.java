/*
 * Stand-in for the publisher's timed-push receiver (TW market). EfunHelper.setAlarmPush aims its
 * alarm at it; this build shows no push, so it only counts the alarms it receives.
 */
package com.talnora.tc.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmPushReceiver extends BroadcastReceiver {
    /** How many alarms were received. */
    public static int received;

    @Override
    public void onReceive(Context context, Intent intent) {
        received++;
    }
}
