package com.talnora.ads.adjust;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * Local state of the Adjust next-day-login event, kept in the "efun_adjust" preferences.
 */
public class EAdjustUtil {
    /**
     * Renaming the file or a key loses the saved state.
     */
    private static final String SP_NAME = "efun_adjust";
    private static final String KEY_NEXT_DAY_LOGIN_TIME = "next_day_login_time";
    private static final String KEY_NEXT_DAY_LOGIN_STATE = "next_day_login_state";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getNextDayLoginState(Context context) {
        return sp(context).getBoolean(KEY_NEXT_DAY_LOGIN_STATE, false);
    }

    public static void setNextDayLoginState(Context context, boolean state) {
        // commit writes before returning, so a read right after sees the new state.
        sp(context).edit().putBoolean(KEY_NEXT_DAY_LOGIN_STATE, state).commit();
    }

    /** 0 until the first launch time is saved. */
    public static long getNextDayLoginTime(Context context) {
        return sp(context).getLong(KEY_NEXT_DAY_LOGIN_TIME, 0L);
    }

    public static void setNextDayLoginTime(Context context, long time) {
        sp(context).edit().putLong(KEY_NEXT_DAY_LOGIN_TIME, time).commit();
    }

    /**
     * True when today is the calendar day right after the day of the saved time, e.g. saved on the
     * 3rd at 23:50 and now the 4th at 00:10.
     */
    public static boolean isTimeSatisfy(Context context, long time) {
        // Both calendars use the device's default time zone, so days are local calendar days.
        Calendar saved = Calendar.getInstance();
        saved.setTimeInMillis(time);
        // add rolls into the next year. For example, 31 Dec becomes 1 Jan of the next year, which
        // the YEAR check then compares.
        saved.add(Calendar.DAY_OF_YEAR, 1);
        Calendar now = Calendar.getInstance();
        return saved.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && saved.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
