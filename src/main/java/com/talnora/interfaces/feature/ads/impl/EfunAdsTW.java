/*
 * Sets up ads for the Taiwan market, choosing an ads platform initializer from the install
 * channel. An empty or Google channel uses server-to-server mode. Each other listed channel passes
 * an advertiser string built from a fixed prefix, the game code and a suffix, with an empty
 * partner. Channels matching no branch skip ads initialization.
 */
package com.talnora.interfaces.feature.ads.impl;

import android.app.Activity;

import com.talnora.ads.call.EfunAdsPlatform;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.ads.IEfunAds;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.tc.identification.ChannelType;
import com.talnora.tc.util.EfunHelper;

public class EfunAdsTW extends EfunBaseProduct implements IEfunAds {


    @Override
    public void init(Activity act) {


        String type = EfunHelper.getChannel(act);
        // Each branch accepts both the EfunChannelType and ChannelType form through toString,
        // except the last, which checks EfunChannelType only.
        if (("".equals(type)) || type.equals(EfunChannelType.CHANNEL_GOOGLE.toString()) || type.equals(ChannelType.Efun_Google.toString())) {
                    /*
         * 初始化adservice
         */
            EfunAdsPlatform.initEfunAdsS2S(act);
        } else if (type.equals(EfunChannelType.CHANNEL_EFUN.toString()) || type.equals(ChannelType.Efun_Efun.toString())) {
            // For a game code g, this branch passes "gw$$gw_g_tw_2_apk".
            EfunAdsPlatform.initEfunAdsWithPartner(act, "gw$$gw_" + EfunResConfiguration.getGameCode(act) + "_tw_2_apk", "");
        } else if (type.equals(EfunChannelType.CHANNEL_EFD_ASUS.toString()) || type.equals(ChannelType.EFUN_EFD_ASUS.toString())) {
            EfunAdsPlatform.initEfunAdsWithPartner(act, "evatar$$evatar_" + EfunResConfiguration.getGameCode(act) + "_tw_2_apk_asus", "");
        } else if (type.equals(EfunChannelType.CHANNEL_EFD_FETNET.toString()) || type.equals(ChannelType.EFUN_EFD_FETNET.toString())) {
            EfunAdsPlatform.initEfunAdsWithPartner(act, "evatar$$evatar_" + EfunResConfiguration.getGameCode(act) + "_tw_2_apk_fetnet", "");
        } else if (type.equals(EfunChannelType.CHANNEL_DA_GE_DA.toString())) {
            EfunAdsPlatform.initEfunAdsWithPartner(act, "dgd$$dgd_" + EfunResConfiguration.getGameCode(act) + "_tw_2_apk", "");
        }
    }
}
