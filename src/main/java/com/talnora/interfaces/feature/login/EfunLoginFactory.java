/*
 * Lazily holds one factory instance that resolves the market code once into a LoginType, turns it
 * into a class name through LoginConfig, and returns the IEfunLogin that BaseFactory.invoke
 * produces for that name. All three create overloads do the same work and differ only in the
 * entity type they accept.
 */
package com.talnora.interfaces.feature.login;

import android.app.Activity;
import android.content.Context;

import com.talnora.interfaces.common.BaseFactory;
import com.talnora.interfaces.common.EfunConstants;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;

public class EfunLoginFactory extends BaseFactory {

    public enum LoginType {AE, KR, HT, JP}

    private static EfunLoginFactory instance;

    public static EfunLoginFactory getInstance() {
        if (instance == null) {
            instance = new EfunLoginFactory();
        }
        return instance;
    }

    /**
     * Set on the first create call and not changed afterwards, so a later change to the market
     * code in the same process is not picked up.
     */
    private LoginType mLoginType;


    /**
     * 初始化产品
     *
     * @param act
     */
    public IEfunLogin create(Activity act, EfunLoginEntity entity) {
        initLoginType(act);
        String clazzName = LoginConfig.getLoginClassName(mLoginType);
        // Any result that is not an IEfunLogin, null included, ends in the RuntimeException below,
        // which names the class.
        Object obj = invoke(clazzName);
        if (obj instanceof IEfunLogin) {
            return (IEfunLogin) obj;
        } else {
            throw new RuntimeException("Class not found!!ClassName:" + clazzName);
        }
    }

    private void initLoginType(Context cxt) {
        // Read only while unset; a market code outside the four cases leaves it null, and
        // LoginConfig.getLoginClassName then throws.
        if (mLoginType == null) {
            final String marketCode = EfunConfigUtil.getMarketCodeConfig(cxt);
            switch (marketCode) {
                case EfunConstants.market_code.AE:
                    mLoginType = LoginType.AE;
                    break;
                case EfunConstants.market_code.HT:
                    mLoginType = LoginType.HT;
                    break;
                case EfunConstants.market_code.KR:
                    mLoginType = LoginType.KR;
                    break;
                case EfunConstants.market_code.JP:
                    mLoginType = LoginType.JP;
                    break;
            }
        }
    }

    public IEfunLogin create(Activity act, EfunLogoutEntity entity) {
        initLoginType(act);
        String clazzName = LoginConfig.getLoginClassName(mLoginType);
        Object obj = invoke(clazzName);
        if (obj instanceof IEfunLogin) {
            return (IEfunLogin) obj;
        } else {
            throw new RuntimeException("Class not found!!ClassName:" + clazzName);
        }
    }

    /**
     * Used by actions that have no entity-specific overload, such as userCenter, bindPhone,
     * systemSetting and restartGame.
     */
    public IEfunLogin create(Activity act) {
        initLoginType(act);
        String clazzName = LoginConfig.getLoginClassName(mLoginType);
        Object obj = invoke(clazzName);
        if (obj instanceof IEfunLogin) {
            return (IEfunLogin) obj;
        } else {
            throw new RuntimeException("Class not found!!ClassName:" + clazzName);
        }
    }
}
