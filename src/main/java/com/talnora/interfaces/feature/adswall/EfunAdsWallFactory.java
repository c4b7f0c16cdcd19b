/*
 * Singleton factory for ads-wall implementations. The market code is mapped once to an AdsWallType
 * and cached, and AdsWallConfig turns it into a class name. The inherited invoke builds the
 * object, which must implement IEfunAdsWall or create throws.
 */
package com.talnora.interfaces.feature.adswall;

import android.app.Activity;
import android.content.Context;

import com.talnora.interfaces.common.BaseFactory;
import com.talnora.interfaces.common.EfunConstants;
import com.talnora.interfaces.util.EfunConfigUtil;

public class EfunAdsWallFactory extends BaseFactory{

    private AdsWallType mAdsWallType;
    private static EfunAdsWallFactory instance;

    public static EfunAdsWallFactory getInstance(){
        if(instance==null){
            instance = new EfunAdsWallFactory();
        }
        return instance;
    }

    private void initAdsWallType(Context cxt){
        if(mAdsWallType==null){
            String marketCode = EfunConfigUtil.getMarketCodeConfig(cxt);
            switch (marketCode){
                case EfunConstants.market_code.AE:
                    mAdsWallType = AdsWallType.DEFUALT;
                    break;
                // Taiwan shares the DEFUALT implementation here, while the ads factory gives it a
                // separate TW type.
                case EfunConstants.market_code.HT:
                    mAdsWallType = AdsWallType.DEFUALT;
                    break;
                case EfunConstants.market_code.KR:
                    mAdsWallType = AdsWallType.KR;
                    break;
                case EfunConstants.market_code.JP:
                    mAdsWallType = AdsWallType.JP;
                    break;
                // An unlisted market code leaves the type null, so AdsWallConfig throws and a
                // later create retries the lookup.
                default:
                    break;
            }
        }
    }

    public IEfunAdsWall create(Activity context){
        initAdsWallType(context);
        String className = AdsWallConfig.getAdsWallClassName(mAdsWallType);
        Object obj = invoke(className);
        if (obj instanceof IEfunAdsWall) {
            return (IEfunAdsWall) obj;
        }
        throw new RuntimeException("Class not found!!"+"ClassName:"+className);
    }

    public enum AdsWallType{
        DEFUALT,
        KR,
        JP
    }
}
