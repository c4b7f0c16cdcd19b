/*
 * Sets up ads for the Korean market: init starts the platform in server-to-server mode, and
 * onCreate, onResume and onPause each run the base handling, log, then forward to the Korean ads
 * utility singleton.
 */
package com.talnora.interfaces.feature.ads.impl;

import android.app.Activity;
import android.os.Bundle;

import com.talnora.ads.call.EfunAdsPlatform;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.ads.IEfunAds;
import com.talnora.kr.adsutil.EfunKrAdsUtils;

public class EfunAdsKR  extends EfunBaseProduct implements IEfunAds {

    @Override
    public void init(Activity act) {
        EfunAdsPlatform.initEfunAdsS2S(act);
    }


    @Override
    public void onCreate(Activity activity, Bundle bundling) {
        super.onCreate(activity, bundling);
        EfunLogUtil.logI("efunkr ads onCreate");
        // The superclass call runs before the utility sees the callback, and onResume and onPause
        // keep the same order.
        EfunKrAdsUtils.getInstance().onCreate(activity, bundling);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        EfunLogUtil.logI("efunkr ads onResume");
        EfunKrAdsUtils.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        EfunLogUtil.logI("efunkr ads onPause");
        EfunKrAdsUtils.getInstance().onPause(activity);
    }


}
