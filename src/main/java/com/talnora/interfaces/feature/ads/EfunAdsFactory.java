/*
 * Process-wide factory that maps the configured market code to an AdsType, resolves that type to a
 * class name through AdsConfig, and builds the implementation with the inherited invoke. The type
 * is resolved once and cached in the singleton, so later create calls reuse it whatever context
 * they pass.
 */
package com.talnora.interfaces.feature.ads;

import android.app.Activity;
import android.content.Context;

import com.talnora.interfaces.common.BaseFactory;
import com.talnora.interfaces.common.EfunConstants;
import com.talnora.interfaces.util.EfunConfigUtil;

public class EfunAdsFactory extends BaseFactory {

    private AdsType mAdsType;
    private static EfunAdsFactory instance;

    public static EfunAdsFactory getInstance(){
        if(instance==null){
            instance = new EfunAdsFactory();
        }
        return instance;
    }

    public IEfunAds create(Activity act){

        initAdsType(act);
        String clazzName  = AdsConfig.getAdsClassName(mAdsType);
        Object obj = invoke(clazzName);//根据类返回对象
        if(obj instanceof IEfunAds){
            return (IEfunAds) obj;
        }

        // Any object that is not an IEfunAds ends in a RuntimeException naming the class.
        throw new RuntimeException("Class not found!!"+"ClassName:"+clazzName);
    }

    private void initAdsType(Context cxt){

        if(mAdsType==null){
            String marketCode = EfunConfigUtil.getMarketCodeConfig(cxt);
            switch (marketCode){
                case EfunConstants.market_code.AE:
                    mAdsType = AdsType.DEFAULT;
                    break;
                case EfunConstants.market_code.HT:
                    mAdsType = AdsType.TW;
                    break;
                case EfunConstants.market_code.KR:
                    mAdsType = AdsType.KR;
                    break;
                case EfunConstants.market_code.JP:
                    mAdsType = AdsType.JP;
                    break;
                // An unknown market code leaves mAdsType null, so the lookup runs again on the
                // next create.
                default:

            }
        }

    }







    public enum  AdsType{
        DEFAULT,
        KR,
        TW,
        JP
    }
}
