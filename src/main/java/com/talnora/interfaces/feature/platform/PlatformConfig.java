/*
 * Maps a platform type to the fully qualified name of its implementation class in the
 * platform.impl package, which EfunPlatformFactroy then loads.
 */
package com.talnora.interfaces.feature.platform;

import com.talnora.core.tools.EfunLogUtil;

public class PlatformConfig {
	private static final String TAG = PlatformConfig.class.getSimpleName();
	
	private static final String CLASS_PACKAGE_NAME = "com.talnora.interfaces.feature.platform.impl.";
	
	private static final String CLASS_NAME_PLATFORM_AE = CLASS_PACKAGE_NAME + "EfunPlatformAE";
	private static final String CLASS_NAME_PLATFORM_KR = CLASS_PACKAGE_NAME + "EfunPlatformKR";
	private static final String CLASS_NAME_PLATFORM_TW = CLASS_PACKAGE_NAME + "EfunPlatformTW";
	
	public static String getPlatformClassName(EfunPlatformFactroy.PlatformType platformType) {
		String cls = "";
		// A null type means the factory matched no market code; it is logged and then stops the
		// caller with a RuntimeException.
		if(platformType == null) {
			EfunLogUtil.logE(TAG + ":platformType 没有初始化！！！");
			throw new RuntimeException("配置有误！！");
		}
		switch (platformType) {
		case AE:
			cls = CLASS_NAME_PLATFORM_AE;
			break;
		case KR:
			cls = CLASS_NAME_PLATFORM_KR;
			break;
		case TW:
			cls = CLASS_NAME_PLATFORM_TW;
			break;
		// Reached only if PlatformType gains a value that has no case here.
		default:
			throw new RuntimeException("配置有误！！");
		}
		
		return cls;
	}
}
