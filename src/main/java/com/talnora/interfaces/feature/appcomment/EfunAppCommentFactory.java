/*
 * Builds the app-comment implementation through a single lazily created factory. On each create
 * call the comment type is resolved from the configured market code, but only while it is still
 * unset. That type is mapped to a class name by AppCommentConfig, and the class is instantiated
 * through BaseFactory.invoke. A result that is not an IEfunAppComment causes a RuntimeException.
 */
package com.talnora.interfaces.feature.appcomment;

import android.app.Activity;
import android.content.Context;

import com.talnora.interfaces.common.BaseFactory;
import com.talnora.interfaces.common.EfunConstants;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.sdk.entrance.entity.EfunEntity;

/**
 * Description ：姿态评论IEfunAppComment实现工厂
 */
public class EfunAppCommentFactory extends BaseFactory {
    private static EfunAppCommentFactory instance;
    /**
     * The comment type is cached on the singleton, so the market code is read only until one of
     * the known codes has matched.
     */
    private AppCommentType appCommentType;

    public enum AppCommentType {
        DEFAULT,
    }

    private EfunAppCommentFactory() {
    }

    /**
     * The instance is created on the first call and returned on every later call.
     */
    public static EfunAppCommentFactory getInstance() {
        if (instance == null) {
            instance = new EfunAppCommentFactory();
        }
        return instance;
    }

    public IEfunAppComment create(Activity act, EfunEntity entity) {
        initAppCommentType(act);
        String className = AppCommentConfig.getAppCommentClassName(appCommentType);
        Object obj = invoke(className);
        // This instanceof check also rejects a null result from invoke, which leads to the
        // exception with the class name.
        if (obj instanceof IEfunAppComment) {
            return (IEfunAppComment) obj;
        } else
            throw new RuntimeException("Class not found!!" + "ClassName:" + className);
    }

    private void initAppCommentType(Context cxt) {
        // All four listed market codes map to DEFAULT. Any other code leaves the type null, so the
        // switch runs again on the next create call.
        if (appCommentType == null) {
            switch (EfunConfigUtil.getMarketCodeConfig(cxt)) {
                case EfunConstants.market_code.HT:
                    appCommentType = AppCommentType.DEFAULT;
                    break;
                case EfunConstants.market_code.KR:
                    appCommentType = AppCommentType.DEFAULT;
                    break;
                case EfunConstants.market_code.AE:
                    appCommentType = AppCommentType.DEFAULT;
                    break;
                case EfunConstants.market_code.JP:
                    appCommentType = AppCommentType.DEFAULT;
                    break;
            }
        }
    }


}
