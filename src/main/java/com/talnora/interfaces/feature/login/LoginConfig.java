/*
 * Maps each LoginType to the fully qualified name of its implementation class in the impl package,
 * which EfunLoginFactory hands to BaseFactory.invoke.
 */
package com.talnora.interfaces.feature.login;

import com.talnora.core.tools.EfunLogUtil;

/**
 * 登录所需配置
 */
public class LoginConfig {
    private static final String TAG = LoginConfig.class.getSimpleName();

    private final static String CLASS_PACKAGE_NAME = "com.talnora.interfaces.feature.login.impl.";
    private final static String CLASS_NAME_LOGIN_JP = CLASS_PACKAGE_NAME + "EfunLoginJP";
    private final static String CLASS_NAME_LOGIN_TW = CLASS_PACKAGE_NAME + "EfunLoginTW";
    private final static String CLASS_NAME_LOGIN_KR = CLASS_PACKAGE_NAME + "EfunLoginKR";
    private final static String CLASS_NAME_LOGIN_AE = CLASS_PACKAGE_NAME + "EfunLoginAE";

    /**
     * Maps a login type to a fully qualified class name under CLASS_PACKAGE_NAME. For example, AE
     * maps to com.talnora.interfaces.feature.login.impl.EfunLoginAE.
     */
    public static String getLoginClassName(EfunLoginFactory.LoginType loginType) {
        // A null type means the factory found no matching market code, and the error is logged
        // before the exception is thrown.
        if (loginType == null) {
            EfunLogUtil.logE(TAG + ":LoginType 没有初始化！！！");
            throw new RuntimeException("配置有误！！");
        }
        switch (loginType) {
            case AE:
                return CLASS_NAME_LOGIN_AE;
            case KR:
                return CLASS_NAME_LOGIN_KR;
            // HT maps to the class whose name ends in TW.
            case HT:
                return CLASS_NAME_LOGIN_TW;
            case JP:
                return CLASS_NAME_LOGIN_JP;
        }
        // The four cases cover every enum value, but Java still needs a statement after a switch
        // without a default for the method to compile.
        throw new RuntimeException("配置有误！！");
    }
}
