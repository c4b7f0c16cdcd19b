package com.talnora.web.ads.callback;

import java.util.ArrayList;

/**
 * URL配置返回接口
 */

public interface EfunAdsWallUniControlCallback {
    /**
     * 返回广告墙URL配置
     * @param isHasUrl 是否开关开启，并有相对应url配置
     * @param urlList 存有所有相对应的url配置
     */
    void onUniControlReturn(final boolean isHasUrl, final ArrayList<String> urlList);
}
