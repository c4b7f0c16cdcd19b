/*
 * Only customerService acts here: it passes the entity's role id, role name, server code and VIP
 * level to EfunManager, obtained through init(activity) on each call. Every other method has an
 * empty body, so float-button requests and status changes have no effect.
 */
package com.talnora.interfaces.feature.platform.impl;

import android.app.Activity;

import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.platform.IEfunPlatform;
import com.talnora.krui.inter.EfunManager;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;

public class EfunPlatformKR extends EfunBaseProduct implements IEfunPlatform{

	@Override
	public void destroyPlatform(Activity activity) {}

	@Override
	public void hidePlatform(Activity activity) {}

	@Override
	public void customerService(Activity activity, EfunCustomerServiceEntity efunCustomerServiceEntity) {
		
		EfunManager.init(activity).efunCustomer(activity, efunCustomerServiceEntity.getRoleId(),efunCustomerServiceEntity.getRoleName(),
				efunCustomerServiceEntity.getServerCode(),efunCustomerServiceEntity.getVipLevel());
	}

	@Override
	public void platformByStatu(Activity activity, EfunPlatformEntity efunPlatformEntity) {}

	@Override
	public void resumePlatform(Activity activity) {}

	@Override
	public void showPlatform(Activity activity, EfunPlatformEntity efunPlatformEntity) {}

}
