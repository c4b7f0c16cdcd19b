/*
 * Wraps the Adjust SDK behind one lazily created instance. initAdjust builds an AdjustConfig from
 * string resources and starts the SDK. The tracking methods turn an event name into an Adjust
 * event token by reading a per-game JSON asset through EfunAssetsMgr, and both the name and the
 * asset's keys are lowercased with the English locale, so the lookup ignores case. The
 * next-day-login path keeps its progress in EAdjustUtil storage across calls. onResume and onPause
 * forward the host's lifecycle to Adjust once initAdjust has run.
 */
package com.talnora.ads.adjust;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.talnora.ads.adjust.util.EfunAssetsMgr;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunTestConfig;

import java.util.Locale;
import java.util.Map;

public class EfunAdjustProxy {
    private static String TAG = "efun";
    private static String ADS_KEY = "adjust";
    private static String EVENT_NAME_NEXT_DAY_LOGIN = "next_day_login"; //次日登录

    /**
     * Holds the single instance that the first getInstance call creates and that every later call
     * returns.
     */
    private static EfunAdjustProxy efunAdjustProxy = null;

    private EfunAdjustProxy() {

    }

    public static EfunAdjustProxy getInstance() {
        if (efunAdjustProxy == null) {
            efunAdjustProxy = new EfunAdjustProxy();
        }
        return efunAdjustProxy;
    }

    /**
     * 初始化SDK
     *
     * @param context
     */
    public void initAdjust(Context context) {
        // Delegates with isSandbox false, so the SDK reports to the production environment.
        initAdjust(context, false);
    }

    /**
     * 初始化SDK
     *
     * @param context
     * @param isSandbox
     */
    public void initAdjust(Context context, boolean isSandbox) {
        // The app token comes from the efunAdjustAppToken string resource; when it is empty, the
        // method skips all setup and Adjust.onCreate is never called.
        String appToken = EfunResourceUtil.findStringByName(context, "efunAdjustAppToken");
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        if (isSandbox) {
            environment = AdjustConfig.ENVIRONMENT_SANDBOX;
        }
        if (!TextUtils.isEmpty(appToken)) {
            EfunLogUtil.logD("appToken:" + appToken + "==environment:" + environment);

            AdjustConfig config = new AdjustConfig(context, appToken, environment);
            // Set event success tracking delegate.
            config.setOnEventTrackingSucceededListener
                    (new OnEventTrackingSucceededListener() {
                        @Override
                        public void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccessResponseData) {
                            Log.d("Adjust", eventSuccessResponseData.toString());
                        }
                    });
            // Set event failure tracking delegate.
            config.setOnEventTrackingFailedListener
                    (new OnEventTrackingFailedListener() {
                        @Override
                        public void onFinishedEventTrackingFailed(AdjustEventFailure eventFailureResponseData) {
                            Log.d("Adjust", eventFailureResponseData.toString());
                        }
                    });
            // Verbose SDK logging is set in both production and sandbox, since nothing here checks
            // the environment.
            config.setLogLevel(LogLevel.VERBOSE);

            //读取Adjust signature验证防作弊功能参数的配置信息。
            String secretId = EfunResourceUtil.findStringByName(context, "efunAdjustSignSecretId");
            String info1 = EfunResourceUtil.findStringByName(context, "efunAdjustSignInfo1");
            String info2 = EfunResourceUtil.findStringByName(context, "efunAdjustSignInfo2");
            String info3 = EfunResourceUtil.findStringByName(context, "efunAdjustSignInfo3");
            String info4 = EfunResourceUtil.findStringByName(context, "efunAdjustSignInfo4");

            //尝试解析并配置signature。
            if (!TextUtils.isEmpty(secretId) && !TextUtils.isEmpty(info1) && !TextUtils.isEmpty(info2)
                    && !TextUtils.isEmpty(info3) && !TextUtils.isEmpty(info4)) {
                try {
                    EfunLogUtil.logD("initAdjust 已配置Adjust签名验证防作弊功能参数");
                    // All five values must parse as long. A NumberFormatException from any one of
                    // them lands in the catch below, which leaves the config without an app secret
                    // while startup continues.
                    config.setAppSecret(Long.parseLong(secretId), Long.parseLong(info1),
                            Long.parseLong(info2), Long.parseLong(info3),
                            Long.parseLong(info4));
                } catch (Exception e) {
                    Log.e(TAG, "initAdjust 所配置的Adjust签名验证防作弊功能参数数据类型错误");
                    e.printStackTrace();
                }
            } else {
                // When any of the five resources is empty, the signature is skipped and only an
                // error is logged; Adjust still starts below.
                Log.e(TAG, "initAdjust 未配置Adjust签名验证防作弊功能参数");
            }

            // Both listeners, the log level and any secret are set on config before this call
            // hands it to the SDK.
            Adjust.onCreate(config);
        }
    }

    /**
     * The empty-token check only logs; execution still goes on to build and send the event with
     * that token.
     */
    private void adjustEventTracking(String eventToken) {
        if (TextUtils.isEmpty(eventToken)) {
            EfunLogUtil.logE("Missing Event Token");
        }
        EfunLogUtil.logD("eventToken:" + eventToken);
        AdjustEvent event = new AdjustEvent(eventToken);
        Adjust.trackEvent(event);
    }

    /**
     * 自定义事件埋点
     */
    public void adjustEventTracking(Context ctx, String eventName) {
        // The asset is read and parsed again on every call; no map is kept between calls.
        Map<String, String> map = parseJsonToMap(ctx);
        // Lowering with Locale.ENGLISH matches the keys stored by EfunAssetsMgr, so "Level_Up"
        // looks up "level_up". A name absent from the file yields a null token, and a null
        // eventName throws here.
        String eventToken = map.get(eventName.toLowerCase(Locale.ENGLISH));
        adjustEventTracking(eventToken);
    }

    /**
     * @param eventToken
     * @param price
     * @param currency   传null默认为 USD
     */
    private void adjustRevenueTracking(String eventToken, String price, String currency) {
        if (TextUtils.isEmpty(eventToken)) {
            EfunLogUtil.logE("Missing Event Token");
        }
        EfunLogUtil.logD("eventToken:" + eventToken);
        // Track a revenue event.
        String finalCurrency = currency;
        // A null or empty currency falls back to USD, so ("9.99", null) tracks 9.99 USD.
        if (TextUtils.isEmpty(currency)) {
            finalCurrency = "USD";
        }
        AdjustEvent event = new AdjustEvent(eventToken);
        // price must be a decimal string: Double.valueOf throws on a non-number or on null, and
        // neither exception is caught here.
        event.setRevenue(Double.valueOf(price), finalCurrency);

        Adjust.trackEvent(event);
    }

    /**
     * 金额事件埋点
     */
    public void adjustRevenueTracking(Context ctx, String eventName, String price, String currency) {
        Map<String, String> map = parseJsonToMap(ctx);
        String eventToken = map.get(eventName.toLowerCase(Locale.ENGLISH));
        adjustRevenueTracking(eventToken, price, currency);
    }


    /**
     * 次日登录事件监听
     */
    public void addNextDayLoginEvent(Context context, String eventToken) {
        // Unlike the plain tracking path, an empty token returns early, so no stored time or flag
        // is touched.
        if (TextUtils.isEmpty(eventToken)) {
            EfunLogUtil.logE("Missing Event Token");
            return;
        }
        // The method works in three stages across calls. With the flag false and no stored time,
        // the first call saves the current time. Later calls with the flag false ask
        // EAdjustUtil.isTimeSatisfy about that time. Once the event is tracked, the flag is set
        // and every later call only logs.
        boolean flag = EAdjustUtil.getNextDayLoginState(context);
        if (!flag) {
            long time = EAdjustUtil.getNextDayLoginTime(context);
            // A stored time of 0 is read as no time saved yet.
            if (time == 0L) {
//                首次保存本地数据
                EAdjustUtil.setNextDayLoginTime(context, System.currentTimeMillis());
                EfunLogUtil.logD("addNextDayLoginEvent:first save time success");
            } else {
                EfunLogUtil.logD("addNextDayLoginEvent:time=" + time);
                boolean timeSatisfy = EAdjustUtil.isTimeSatisfy(context, time);
                if (timeSatisfy) {
//                    添加事件成功之后，此次数据无效
                    adjustEventTracking(eventToken);
                    // Setting the flag right after tracking keeps the event from being sent again
                    // on later calls.
                    EAdjustUtil.setNextDayLoginState(context, true);
                    EfunLogUtil.logD("addNextDayLoginEvent:add success");
                } else {
                    EfunLogUtil.logD("addNextDayLoginEvent:time not satisfy");
                }
            }
        } else {
            EfunLogUtil.logD("addNextDayLoginEvent:has been added");
        }
    }

    /**
     * 添加次日登录事件
     */
    public void addNextDayLoginEvent(Context context) {
        Map<String, String> map = parseJsonToMap(context);
        String eventToken = map.get(EVENT_NAME_NEXT_DAY_LOGIN.toLowerCase(Locale.ENGLISH));
        addNextDayLoginEvent(context, eventToken);
    }

    private boolean isDebug() {
        boolean efunTest = EfunTestConfig.isEfunTest();
        EfunLogUtil.logD("efunTest:" + efunTest);
        return efunTest;
    }


    /**
     * Forwards lifecycle calls to Adjust; the host calls these from its own matching resume and
     * pause callbacks.
     */
    public void onResume() {
        Adjust.onResume();
    }

    public void onPause() {
        Adjust.onPause();
    }

    private Map<String, String> parseJsonToMap(Context context) {
        String gameCode = EfunResourceUtil.findStringByName(context, "efunGameCode");
        // The file name comes from the efunGameCode resource, so code abc gives
        // efunad_android_abc.json. Events are read from that file's top-level adjust object.
        String adsEventFileName = "efunad_android_" + gameCode + ".json";

        return EfunAssetsMgr.parseJsonToMap(context, ADS_KEY, adsEventFileName);
    }
}
