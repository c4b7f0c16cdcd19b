/*
 * Groups static helpers for the SDK. It stores and reads the distribution channel in a small
 * database and turns named string resources into on/off switches, where only the exact text "true"
 * counts as on. It inspects an activity's orientation and full-screen flags, schedules a repeating
 * alarm broadcast to AlarmPushReceiver aligned to a chosen minute of the hour, and asks Google
 * Play services to check location settings. The helpers keep no state of their own: the channel
 * lives under one database key and the alarm is tied to one PendingIntent.
 */
package com.talnora.tc.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.tc.push.AlarmPushReceiver;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 工具类
 *
 */
public class EfunHelper {

    /**
     * Key under which saveChannel writes and getChannel reads the channel in the database named
     * Efun.db.
     */
    private static final String EFUN_CHANNEL_KEY = "CHANNEL_KEY";
    //如果自己没有设置,默认时间为60分钟
    private static final int ALARMPUSHINTERVAL = 60;

    public static void saveChannel(Context context, String channel) {
        EfunDatabase.saveSimpleInfo(context, "Efun.db", EFUN_CHANNEL_KEY, channel);
    }

    public static String getChannel(Context context) {
        String string = EfunDatabase.getSimpleString(context, "Efun.db", EFUN_CHANNEL_KEY);
        // An empty or missing value maps to the Google channel, so callers get that channel name
        // rather than an empty string when nothing was saved.
        if (TextUtils.isEmpty(string)) {
            string = EfunChannelType.CHANNEL_GOOGLE.toString();
        }

        return string;
    }

    /***********************************清单開關************************************/
    public static boolean addFacebook(Context context) {
        // Each switch below compares a resource string with the literal "true", so any other text,
        // such as "TRUE" or "false", reads as off.
        return EfunResourceUtil.findStringByName(context, "ADS_FACEBOOK").equals("true") ? true : false;
    }

    public static boolean addAppflyer(Context context) {
        return EfunResourceUtil.findStringByName(context, "ADS_APPFLYER").equals("true") ? true : false;
    }

    public static boolean addEfunPush(Context context) {
        return EfunResourceUtil.findStringByName(context, "EFUN_PUSH").equals("true") ? true : false;
    }

    public static boolean addEfunAlarmPush(Context context) {
        // Calling equals on the literal means a null lookup result yields false instead of a
        // NullPointerException.
        String value = EfunResourceUtil.findStringByName(context, "EFUN_ALARMPUSH");
        return "true".equals(value) ? true : false;
    }

    public static boolean addEfunPlatform(Context context) {
        return EfunResourceUtil.findStringByName(context, "Efun_Google_Platform").equals("true") ? true : false;
    }

    public static boolean addAdWords(Context context) {
        return EfunResourceUtil.findStringByName(context, "ADS_ADWORDS").equals("true") ? true : false;
    }

    public static boolean isNativeBilling(Context context) {//直接谷歌支付
        return EfunResourceUtil.findStringByName(context, "Efun_Native_Billing").equals("true") ? true : false;
    }

    public static boolean isCrashCatch(Context context) {
        return EfunResourceUtil.findStringByName(context, "Efun_Crash_Catch").equals("true") ? true : false;
    }

    public static boolean isReqPermission_Ads(Context context) {//是否在启动广告动态申请ACCESSNETWORKSTATE权限状态
        return EfunResourceUtil.findStringByName(context, "Efun_ReqPermission_Ads").equals("true") ? true : false;
    }

    public static boolean isLandscape(Context context) {
        boolean landscape = false;
        // Only an Activity is checked; any other Context returns false without reading the
        // configuration.
        if (context instanceof Activity) {
            int orientation = context.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                EfunLogUtil.logI("游戏为横屏");
                landscape = true;
            } else {//竖屏
                EfunLogUtil.logI("游戏为竖屏");
            }
        }
        return landscape;
    }

    /**
     * 根据DecorView的SystemUI状态判断是否是全屏
     *
     * @param context
     * @return SDK版本大于10才会获取
     */
    @SuppressLint("NewApi")
    public static boolean isFullScreen(Context context) {
        boolean isFullScreen = false;
        // getSystemUiVisibility exists from API 11, hence the version test; other contexts and
        // older devices return false.
        if (context instanceof Activity && Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            //  读取SystemUI状态
            int uiO = ((Activity) context).getWindow().getDecorView().getSystemUiVisibility();
            // Either a hidden status bar or a hidden navigation bar counts as full screen; only
            // when both flags are clear is the window treated as not full screen.
            if ((uiO & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0
                    && (uiO & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                EfunLogUtil.logI("非全屏");
            } else {
                EfunLogUtil.logI("全屏");
                isFullScreen = true;
            }
        }
        return isFullScreen;
    }

    public static boolean isPromotion(Context context) {//是否是渠道方的推广
        String value = EfunResourceUtil.findStringByName(context, "Efun_Promotion");
        return "true".equals(value) ? true : false;
    }

    @Deprecated
    public static boolean isFirebase(Context context) {//是否接入firebase
        String Efun_FIREBASE = EfunResourceUtil.findStringByName(context, "IS_FIREBASE");
        return "true".equals(Efun_FIREBASE) ? true : false;
    }

    /**
     * Uses the default 60-minute repeat when no interval is given.
     */
    public static void setAlarmPush(Context context, int minute) {
        setAlarmPush(context, minute, ALARMPUSHINTERVAL);
    }

    /**
     * 定时推送
     *
     * @param context
     * @param minute  点的分钟
     * @param interval 执行时间间隔(分钟)
     */
    public static void setAlarmPush(Context context, int minute, int interval) {
        // Validation runs before any alarm work, so a bad argument leaves any earlier alarm
        // untouched; a valid interval is converted with a long multiplier, so 60 becomes 3,600,000
        // ms.
        if (interval <= 0) {
            EfunLogUtil.logE("定时推送的时间间隔不能小于0----->interval:" + interval);
            throw new IllegalArgumentException("参数interval间隔不能小于0");
        }
        if (minute < 0 || minute >= 60) {
            throw new IllegalArgumentException("參數minute超限 (0 - 60)");
        }
        //间隔时长
        long intervaltoms = interval * 60 * 1000L;
        // The current minute and second are read as two-digit strings with a fixed locale, so
        // parseInt sees ASCII digits.
        SimpleDateFormat dataFormat = new SimpleDateFormat("mm", Locale.ROOT);
        SimpleDateFormat secondFormat = new SimpleDateFormat("ss", Locale.ROOT);

        String data = dataFormat.format(new Date());
        String second = secondFormat.format(new Date());
        //当前的分钟数
        int cminute = Integer.parseInt(data);
        //秒数
        int cs = Integer.parseInt(second);
        EfunLogUtil.logI("efunAlarmPush", "cminute : " + cminute);
        EfunLogUtil.logI("efunAlarmPush", "minute : " + minute);
        EfunLogUtil.logI("efunAlarmPush", "secend : " + cs);

        long ext;
        // Computes the delay until the next occurrence of the target minute, minus the seconds
        // already elapsed so the alarm lands on :00. Example: at 45:30 with target 10, (60 − 45 +
        // 10) = 25 min = 1,500,000 ms, less 30,000 gives 1,470,000 ms.
        if (cminute > minute) {
            ext = ((60 - cminute + minute) * 1000 * 60);
            //秒数计算--讓設定秒數的分鐘是进确的,而不漂移  eg : 26:30
            if (ext > (cs * 1000)) {
                ext = ext - (cs * 1000);
            }

        } else {
            // Handles a target later this hour or equal to now. At 05:20 with target 10, 5 min =
            // 300,000 ms less 20,000 gives 280,000 ms. When the minute already matches, ext is 0,
            // the seconds test fails, and the alarm fires at once.
            ext = ((minute - cminute) * 1000 * 60);

            if (ext > (cs * 1000)) {
                ext = ext - (cs * 1000);
            }

        }
        Intent intent = new Intent(context, AlarmPushReceiver.class);
        intent.setAction("com.talnora.alarmpush");
        // The fixed request code 0 plus FLAG_UPDATE_CURRENT reuse the same PendingIntent on each
        // call, so setRepeating replaces the previous alarm rather than adding another.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            // RTC_WAKEUP wakes the device at the wall-clock time. The first fire is now plus ext,
            // and it repeats every intervaltoms after that.
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + ext,
                    intervaltoms, sender);
        }
    }


    /**
     * 检查google地图的gps定位请求
     *
     * @param mGoogleApiClient
     * @param activity
     */
    public static void locationChecker(GoogleApiClient mGoogleApiClient, final Activity activity) {

        // Builds a high-accuracy request (30 s interval, 5 s fastest) only to ask Play services
        // whether the current device settings can satisfy it; no location updates are started
        // here.
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(30 * 1000);
        mLocationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

        builder.setAlwaysShow(true); //this is the key ingredient

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        // The result arrives asynchronously. Only RESOLUTION_REQUIRED acts, by launching the
        // system dialog, and a failure to send that dialog is swallowed.
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();

                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can
                        // initialize location requests here.

                        break;
                    // Request code 75 is the code the activity's onActivityResult receives when
                    // the dialog closes.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied, but this can be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(activity, 75);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way
                        // to fix the settings so we won't show the dialog.
                        break;
                }
            }
        });
    }
}
