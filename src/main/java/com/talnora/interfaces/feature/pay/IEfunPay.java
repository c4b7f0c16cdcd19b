/*
 * Contract that every payment provider follows: start a purchase and recheck unfinished orders,
 * plus the lifecycle hooks inherited from ILifeCircle.
 */
package com.talnora.interfaces.feature.pay;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.entity.EfunCheckPayOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

public interface IEfunPay  extends ILifeCircle {
	
	/*
	 * payType 在调用之前，都需要进行设置
	 */
	public void pay(Activity act, EfunPayEntity entity);
	
	/*
	 * 未完成订单的校验支付
	 */
	public void checkPayOrderPurchase(Activity act, EfunCheckPayOrdersEntity entity);
}
