/*
 * Returns the same default app-comment class name for every non-null type, so the type matters
 * only by being set.
 */
package com.talnora.interfaces.feature.appcomment;

import com.talnora.core.tools.EfunLogUtil;

/**
 * Maps an app-comment type to the fully qualified name of its class.
 */
public class AppCommentConfig {

    private final static String TAG = AppCommentConfig.class.getSimpleName();

    private final static String CLASS_NAME_DEFAULT = "com.talnora.interfaces.feature.appcomment.impl.EfunAppCommentDefault";

    public static String getAppCommentClassName(EfunAppCommentFactory.AppCommentType appCommentType) {
        // A null type is logged and rejected with RuntimeException, so the type must be
        // initialized before the class is looked up.
        if (appCommentType == null) {
            EfunLogUtil.logE(TAG + ":AppCommentType 没有初始化！！！");
            throw new RuntimeException("配置有误！！");
        }
        return CLASS_NAME_DEFAULT;
    }
}
