/*
 * Opens either the ad wall or the system notice, chosen by the entity's AdsWallType.
 * EfunAdsWallUtil decides whether the page may be shown and supplies its URL list; only then is
 * the close callback registered with EfunCloseCallbackManager and KRADSWebView started with the
 * entity and URLs. When the page should not show, the close callback is called straight away, so
 * the caller gets the same closed signal in both cases.
 */
package com.talnora.web.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.web.ads.bean.EfunAdsWallConfigEntity;
import com.talnora.web.ads.callback.EfunAdsWallUniControlCallback;
import com.talnora.web.ads.consts.EfunAdsWallConsts;
import com.talnora.web.ads.core.EfunCloseCallbackManager;
import com.talnora.web.ads.inter.EfunAdsWeb;
import com.talnora.web.ads.util.EfunAdsWallUtil;
import com.talnora.web.ads.view.KRADSWebView;

import java.util.ArrayList;

/**
 * 广告墙入口
 */
public class EfunAdsWallEntrance {

    private static final String TAG = EfunAdsWallEntrance.class.getName();

    /**
     * Private, so the class is only used through its static entry method.
     */
    private EfunAdsWallEntrance() {
    }

    /**
     * 显示广告/系统公告
     *
     * @param activity
     * @param callBack
     */
    public static void efunOpenAdsWall(final Activity activity, final EfunAdsWallConfigEntity entity, final EfunAdsWeb.CloseCallBack callBack) {
        Log.i("efun", "***********************广告墙版本号:5.0.8************************** \n" +
                "添加CustomTabsIntent的异常处理，修复gamecode参数拼接问题 \n" +
                "url链接添加拼接语言参数，添加广告墙体宽高比例实现 \n" +
                "修复gamecode为gameCode \n" +
                "兼容旧入口");
        if (entity != null) {
            EfunLogUtil.logI(TAG, "EfunAdsWallConfigEntity : " + entity.toString());
        }
        // The type picks which content, ad wall or system notice, EfunAdsWallUtil is asked about.
        AdsWallType adsWallType = entity.getAdsWallType();
        EfunAdsWallUtil.getNoticeInformation(activity, adsWallType, new EfunAdsWallUniControlCallback() {
            @Override
            public void onUniControlReturn(boolean isOpenAdsWall, ArrayList<String> urlList) {
                if (isOpenAdsWall) {
                    //该页面如果是可显示的情况下，才会最终回调给用户
                    EfunCloseCallbackManager.getInstant().setWebCloseCallback(callBack);
                    // The entity goes in as an extra, so KRADSWebView reads its configuration from
                    // the intent rather than from this class.
                    Intent i = new Intent(activity, KRADSWebView.class);
                    i.putExtra(EfunAdsWallConsts.EFUN_ADS_WALL_CONFIG_ENTITY_NAME, entity);
                    i.putStringArrayListExtra(EfunAdsWallConsts.EFUN_ADS_WALL_URL_LIST_NAME, urlList);
                    activity.startActivity(i);
                } else {
                    //这里是如果该页面不该显示，应该返回的回调
                    if (null != callBack) {
                        callBack.webViewClosed();
                    }
                }
            }
        });
    }

    /**
     * The two kinds of page this entry can open.
     */
    public enum AdsWallType {

        /**
         * 系统公告
         */
        SYSTEM_NOTICE,
        /**
         * 广告墙
         */
        ADVERTISE_WALL

    }

}
