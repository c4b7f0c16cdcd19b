/*
 * Sets up ads for the default market. It clears stored switch state and starts dynamic URL
 * initialization with the game code and the preferred and spare URLs from resource configuration.
 * It then initializes the ads platform, either with the channel advertiser and partner or in
 * server-to-server mode.
 */
package com.talnora.interfaces.feature.ads.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.talnora.ads.call.EfunAdsPlatform;
import com.talnora.core.beans.UrlBean;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.task.command.impl.EfunDynamicUrlCmd;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.ads.IEfunAds;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.platform.login.comm.utils.EfunSwitchHelper;

public class EfunAdsDefault extends EfunBaseProduct implements IEfunAds {


    @Override
    public void init(Activity act) {

        /*
         * 初始化adservice
         */
        //调用前需要这个，清除以前保留的开关信息
        EfunSwitchHelper.cleanUnifySwitch(act);
        // The callback only logs a warning when the result UrlBean is null and takes no other
        // action.
        EfunDynamicUrl.initDynamicUrl(act, EfunResConfiguration.getGameCode(act)
                , EfunResConfiguration.getDynamicPreferredUrl(act)
                , EfunResConfiguration.getDynamicSpareUrl(act), new EfunCommandCallBack() {
            @Override
            public void cmdCallBack(EfunCommand cmd) {
                UrlBean bean = ((EfunDynamicUrlCmd) cmd).getResult();
                if (bean == null) {
                    EfunLogUtil.logW("urlbean is null in response");
                }
            }
        });
        // With a channel advertising id configured, an empty advertiser name falls back to "efun"
        // while the partner is passed as read; without one, the S2S initializer is used.
        if (EfunConfigUtil.hasChannelAdverstingId(act)) {
            String advertisersName = EfunConfigUtil.getChannelAdvertiser(act);
            String partner = EfunConfigUtil.getChannelPartner(act);
            if (TextUtils.isEmpty(advertisersName)) {
                advertisersName = "efun";
            }
            EfunAdsPlatform.initEfunAdsWithPartner(act, advertisersName, partner);
        } else {
            EfunAdsPlatform.initEfunAdsS2S(act);
        }
    }

}
