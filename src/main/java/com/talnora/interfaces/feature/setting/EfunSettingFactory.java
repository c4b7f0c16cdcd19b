/*
 * Builds a new settings implementation per call: the efun_market_code string goes to
 * EfunSettingConfig, which names the class that BaseFactory.invoke instantiates.
 */
package com.talnora.interfaces.feature.setting;

import android.content.Context;

import com.talnora.interfaces.common.BaseFactory;
import com.talnora.interfaces.util.EfunConfigUtil;

/**
 * Lazy singleton that is not synchronized; the market code picks the implementation.
 */
public class EfunSettingFactory extends BaseFactory {

    private static EfunSettingFactory instance;

    public static EfunSettingFactory getInstance() {
        if (instance == null) {
            instance = new EfunSettingFactory();
        }
        return instance;
    }

    public IEfunSetting create(Context context) {
        String className = EfunSettingConfig.getSettingClassName(EfunConfigUtil.getMarketCodeConfig(context));
        Object obj = invoke(className);
        if (obj instanceof IEfunSetting) {
            return (IEfunSetting) obj;
        }
        // Reached when invoke gives null or an object that is not an IEfunSetting; the message
        // names the class that failed.
        throw new RuntimeException("Class not found!!" + "ClassName:" + className);
    }
}
