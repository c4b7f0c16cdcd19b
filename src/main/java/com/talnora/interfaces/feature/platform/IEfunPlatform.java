/*
 * Contract for market-specific platform implementations. It covers showing, hiding, resuming and
 * destroying the platform and its float icon, plus customer service, on top of the lifecycle
 * callbacks from ILifeCircle.
 */
package com.talnora.interfaces.feature.platform;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;

/**
 * EfunPlatform forwards each of these only when platform integration is enabled.
 */
public interface IEfunPlatform extends ILifeCircle {
	/**销毁浮标**/
	public void destroyPlatform(Activity activity);
	/**隐藏浮标**/
	public void hidePlatform(Activity activity);	
	/** 用户客服**/
	public void customerService(Activity activity,EfunCustomerServiceEntity efunCustomerServiceEntity);
	/** 隐藏或显示平台**/
	public void platformByStatu(Activity activity,EfunPlatformEntity efunPlatformEntity);	
	/** 恢复平台**/
	public void resumePlatform(Activity activity);	
	/** 显示平台**/
	public void showPlatform(Activity activity, EfunPlatformEntity efunPlatformEntity);	 
}
