/*
 * Lazily created singleton that chooses the platform implementation from the market code
 * configuration and loads it by class name through the inherited invoke. The platform type is
 * resolved on the first create call and cached, so later changes to the market code are not picked
 * up.
 */
package com.talnora.interfaces.feature.platform;

import android.app.Activity;
import android.content.Context;

import com.talnora.interfaces.common.BaseFactory;
import com.talnora.interfaces.common.EfunConstants;
import com.talnora.interfaces.util.EfunConfigUtil;

public class EfunPlatformFactroy extends BaseFactory {
	private static EfunPlatformFactroy instance;
	public static enum PlatformType{
		AE,TW,KR
	}
	
	private PlatformType mPlatformType;	
	
	private EfunPlatformFactroy() {
	}

	public static EfunPlatformFactroy getInstance() {
		if(instance == null) {
			// Created on the first call and reused afterwards.
			instance = new EfunPlatformFactroy();
		}
		return instance;
	}
	
	public IEfunPlatform create(Activity cxt) {
		initPlatformType(cxt);
		String className = PlatformConfig.getPlatformClassName(mPlatformType); 
		// Anything that is not an IEfunPlatform, null included, ends in a RuntimeException naming
		// the class.
		Object obj = invoke(className);
		if(obj instanceof IEfunPlatform) {
			return (IEfunPlatform) obj;
		}else {
			throw new RuntimeException("Class not found!!ClassName:" + className);
		}
	}
	
	private void initPlatformType(Context cxt) {
		if(mPlatformType == null) {
			String currentMarketCode = EfunConfigUtil.getMarketCodeConfig(cxt);
			// The HT market code maps to the TW type. Any other code leaves the type null, and
			// PlatformConfig then throws; a null code makes this String switch throw
			// NullPointerException.
			switch (currentMarketCode) {
			case EfunConstants.market_code.AE:
				mPlatformType = PlatformType.AE;
				break;
			case EfunConstants.market_code.KR:
				mPlatformType = PlatformType.KR;
				break;
			case EfunConstants.market_code.HT:
				mPlatformType = PlatformType.TW;
				break;
			}
		}
	}

}
