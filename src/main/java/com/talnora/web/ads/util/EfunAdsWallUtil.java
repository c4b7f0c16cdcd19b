/*
 * Helpers for the ads wall: screen metrics and text sizing, immersive full-screen mode, the
 * once-a-day suppression timestamp, and fetching the wall's URLs from the unified switch service.
 * getNoticeInformation is the main path. It checks the daily limit for the advertise wall,
 * requests the notice switch, and picks URLs by wall type. It then extends each URL with login and
 * game parameters through constructUrl and reports the result to the caller's callback.
 */
package com.talnora.web.ads.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.bean.SwitchNoticeBean;
import com.talnora.platform.login.comm.bean.SwitchParameters;
import com.talnora.platform.login.comm.callback.OnEfunSwitchCallBack;
import com.talnora.platform.login.comm.utils.EfunLoginHelper;
import com.talnora.platform.login.comm.utils.EfunSwitchHelper;
import com.talnora.web.ads.EfunAdsWallEntrance;
import com.talnora.web.ads.callback.EfunAdsWallUniControlCallback;
import com.talnora.web.ads.consts.EfunAdsWallConsts;

import java.util.ArrayList;

/**
 * 广告墙工具类
 */
public class EfunAdsWallUtil {
    private static final String TAG = EfunAdsWallUtil.class.getName();
    /**
     * Key under which saveLastDailyTime stores, and isDailyLimit reads, the suppression time in
     * the "Efun.db" store.
     */
    private static final String LAST_DAILY_TIME = "LAST_DAILY_TIME";

    /*设置字体大小*/
    public static int setTextSize(Context context, float minTextSize) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float displayHeight = dm.heightPixels;
        float displayWidth = dm.widthPixels;
        float density = dm.density;// 屏幕密度
        // This is the diagonal in pixels, and dividing it by 160 times density (the screen's dpi)
        // gives it in inches. Example: 1080x1920 at density 3 gives about 2202.9 px, or 4.59
        // inches, so a minTextSize of 4 returns 18 after truncation.
        double size = Math.sqrt(displayHeight * displayHeight + displayWidth * displayWidth);
        double inch = size / (DisplayMetrics.DENSITY_DEFAULT * density);
        return (int) (minTextSize * inch);
    }

    /* 进入沉浸式全屏 */
    public static void closeSoftwarKeyboard(Activity act) {
        // The sticky immersive flags hide both the status bar and the navigation bar; a swipe
        // shows them briefly and they hide again. The layout flags keep content laid out as if the
        // bars were absent, so it does not shift when they appear.
        act.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        Log.d("efun", "closeSoftwarKeyboard()20161026");
    }

    /**
     * 读取该广告墙类型的一天内不再弹出的时间
     * @return 可以弹出为false,不可弹出则为true
     */
    private static boolean isDailyLimit(Activity activity) {
        long lastTime = getLastDailyTime(activity);
        // True only when the stored time falls within the current local calendar day, so
        // suppression ends at midnight rather than 24 hours after the choice.
        return  DateUtils.isToday(lastTime);
    }

    /**
     * 保存一天内不再显示的时间
     *
     * @param time 一天内不再显示的时间
     */
    public static void saveLastDailyTime(Activity activity, long time) {
        // Expects milliseconds since the epoch, the unit that DateUtils.isToday compares against.
        EfunDatabase.saveSimpleInfo(activity, "Efun.db", LAST_DAILY_TIME, time);
    }

    /**
     * 获取上次一天内不再显示的时间
     */
    private static long getLastDailyTime(Activity activity) {
        return EfunDatabase.getSimpleLong(activity, "Efun.db", LAST_DAILY_TIME);
    }

    /**
     * 广告墙统一开关获取配置信息
     * @param activity 上下文
     * @param type 广告墙类型
     * @param controlCallback 统一开关回调，返回相对应配置实体
     */
    public static void getNoticeInformation(final Activity activity, final EfunAdsWallEntrance.AdsWallType type, final EfunAdsWallUniControlCallback controlCallback){
        //如果是广告墙就进行上次点击的时间判断
        if (type == EfunAdsWallEntrance.AdsWallType.ADVERTISE_WALL){
            // Only the advertise wall honours the daily limit; when the limit is set, the callback
            // gets false and no switch request is made.
            boolean isDailyLimit = isDailyLimit(activity);
            if (isDailyLimit){
                EfunLogUtil.logI(TAG, "AdsWallType.ADVERTISE_WALL：用户选择当天不再显示广告告墙");
                if (controlCallback != null){
                    controlCallback.onUniControlReturn(false, null);
                }
                return;
            }
        }
        // The switch result arrives in switchCallBack. Each branch below reports exactly once to a
        // non-null callback, and a false result always comes with a null list.
        EfunSwitchHelper.switchInitByTypeNames(activity, EfunAdsWallConsts.UNICONTROL_TYPE_NOTICE, new OnEfunSwitchCallBack() {
            @Override
            public void switchCallBack(SwitchParameters switchParameters) {
                SwitchNoticeBean switchNoticeBean = switchParameters.getSwitchNoticeBean();
                //如果请求成功之后
                if (switchNoticeBean != null && EfunAdsWallConsts.REQUEST_RETURN_CODE_SUCCESS.equals(switchNoticeBean.getCode())){
                    EfunLogUtil.logI(TAG, "广告墙统一开关: " + switchNoticeBean.toString());
                    ArrayList<String> urlList = new ArrayList<>();
                    switch (type){
                        case SYSTEM_NOTICE://系统公告
                            String noticeUrl = switchNoticeBean.getGameUrl();
                            if (!TextUtils.isEmpty(noticeUrl)){
                                // A system notice yields at most one URL, taken from the game URL
                                // field.
                                urlList.add(constructUrl(activity, noticeUrl));

                                if (controlCallback != null){
                                    controlCallback.onUniControlReturn(true, urlList);
                                }
                            }else {
                                if (controlCallback != null){
                                    controlCallback.onUniControlReturn(false, null);
                                }
                            }
                            break;
                        case ADVERTISE_WALL://广告墙
                            String payUrl = switchNoticeBean.getPayUrl();
                            String snsUrl = switchNoticeBean.getSnsUrl();
                            String cosultUrl = switchNoticeBean.getConsultUrl();
                            String serviceUrl = switchNoticeBean.getServiceUrl();
                            //推广、充值、咨询和客服哪个有数据加哪个

                            if (!TextUtils.isEmpty(payUrl)){
                                // URLs are added in the fixed order pay, sns, consult, service,
                                // and empty ones are skipped, so with only sns and service set the
                                // list holds those two entries in that order.
                                urlList.add(constructUrl(activity, payUrl));
                            }
                            if (!TextUtils.isEmpty(snsUrl)){
                                urlList.add(constructUrl(activity, snsUrl));
                            }
                            if (!TextUtils.isEmpty(cosultUrl)){
                                urlList.add(constructUrl(activity, cosultUrl));
                            }
                            if (!TextUtils.isEmpty(serviceUrl)){
                                urlList.add(constructUrl(activity, serviceUrl));
                            }
                            // The wall counts as available only if at least one of the four URLs
                            // was non-empty.
                            if (urlList.size() > 0){
                                if (controlCallback != null){
                                    controlCallback.onUniControlReturn(true, urlList);
                                }
                            }else {
                                if (controlCallback != null){
                                    controlCallback.onUniControlReturn(false, null);
                                }
                            }
                            break;
                        default:
                            // Reached by any wall type other than the two handled above, which is
                            // reported as unavailable.
                            EfunLogUtil.logI(TAG, "没有匹配的广告墙类型");
                            if (controlCallback != null){
                                controlCallback.onUniControlReturn(false, null);
                            }
                            break;
                    }
                }else {
                    EfunLogUtil.logI(TAG, "广告墙统一开关没有开启");
                    if (controlCallback != null){
                        controlCallback.onUniControlReturn(false, null);
                    }
                }
            }
        });
    }

    /**
     * 拼接完整的url，附加用户与游戏参数
     * @param content 原始url
     */
    private static String constructUrl(Activity activity, String content) {
        String url = content;
        // The parameters follow a "?", or an "&" where the URL already has a query string.
        if(!url.endsWith("?")){
            // Example: "page" becomes "page?" and "page?x=1" becomes "page?x=1&", so the
            // parameters always start a new key; a URL already ending in "?" is left as it is.
            url = content + (url.contains("?") ? "&" : "?");
        }
        LoginParameters loginParameters;
        String sign = "";
        String timeStamp = "";
        String uid ="";
        // Reads the stored login response; without one, userid, sign and timestamp stay empty but
        // their keys are still appended.
        loginParameters = EfunLoginHelper.paresLoginResult(EfunLoginHelper.fetchLoginReponse(activity));
        if (loginParameters != null) {
            sign = loginParameters.getSign();
            timeStamp = loginParameters.getTimestamp() + "";
            uid = loginParameters.getUserId() + "";
        }
        // Appends userid, sign, timestamp, gameCode and language in this order, for example
        // "page?userid=7&sign=s&timestamp=t&gameCode=g&language=l".
        url = url + EfunAdsWallConsts.EFUN_URL_PARAMS_USERID + "=" + uid + "&" + EfunAdsWallConsts.EFUN_URL_PARAMS_SIGN + "=" + sign + "&"
                + EfunAdsWallConsts.EFUN_URL_PARAMS_TIMESTAMP + "=" + timeStamp + "&" + EfunAdsWallConsts.EFUN_URL_PARAMS_GAMECODE + "="
                + EfunResConfiguration.getGameCode(activity) + "&" + EfunAdsWallConsts.EFUN_URL_PARAMS_LANGUAGE + "="
                + EfunResConfiguration.getSDKLanguage(activity);
        // 不记录带sign的完整url
        EfunLogUtil.logI(TAG, "截取后:" + content);
        return url;
    }

    /**
     * 获取手机实际的屏幕分辨率
     * @param context 上下文
     * @return 宽、高像素
     */
    public static int[] getScreenPhysicalPixel(Context context) {
        int screenW = 0, screenH = 0;
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE);
        Point point = new Point();
        // From API 17 on, getRealSize reports the full display including the system bars. Older
        // versions fall back to getSize, which leaves out areas such as the navigation bar, so
        // their results can be smaller.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        screenW = point.x;
        screenH = point.y;
        // Index 0 is the width and index 1 the height, in the display's current orientation.
        return new int[]{screenW, screenH};
    }
}
