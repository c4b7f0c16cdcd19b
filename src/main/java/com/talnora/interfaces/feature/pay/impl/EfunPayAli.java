/*
 * Starts an Alipay payment for an EfunPayEntity and passes the outcome to the entity's pay
 * callback. pay collects the order fields from the entity, along with the game code, SDK language
 * and both pay URLs from EfunResConfiguration and the channel's pay-from value. It hands all of
 * these to the EfunAlipay singleton together with an inline callback. The other two interface
 * methods have empty bodies here.
 */
package com.talnora.interfaces.feature.pay.impl;

import android.app.Activity;
import android.content.Intent;

import com.talnora.alipay.callback.EfunAlipayCallback;
import com.talnora.alipay.entrance.EfunAlipay;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.pay.IEfunPay;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.sdk.entrance.entity.EfunCheckPayOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

/**
 * 阿里支付
 */
public class EfunPayAli extends EfunBaseProduct implements IEfunPay {

	@Override
	public void pay(Activity activity, final EfunPayEntity entity) {
		// The channel tag is read from the app config and passed to the Alipay call unchanged.
		String payfrom = EfunConfigUtil.getChannelPayFrom(activity);
		// The currency is fixed to "RMB", and the preferred URL and the spare URL go in as the
		// last two arguments.
		EfunAlipay.getInstance().pay(activity, entity.getProductId(),
				entity.getPayMoney(), entity.getUserId(), entity.getRoleId(),
				entity.getRoleName(), entity.getServerCode(),
				EfunResConfiguration.getGameCode(activity),
				entity.getRoleLevel(), entity.getRemark(),
				EfunResConfiguration.getSDKLanguage(activity), "RMB", payfrom,
				activity.getPackageName(), new EfunAlipayCallback() {
					@Override
					public void onSuccess(String result) {
						// Both outcomes check the entity's callback for null first, and both drop
						// the result or reason string and report null.
						if (entity.getEfunPayCallBack() != null) {
							entity.getEfunPayCallBack().onPaySuccess(null);
						}
					}

					@Override
					public void onFail(String reason) {
						if (entity.getEfunPayCallBack() != null) {
							entity.getEfunPayCallBack().onPayFailure(null);
						}
					}
				}, EfunResConfiguration.getEfunPayPreferredUrl(activity),
				EfunResConfiguration.getEfunPaySpareUrl(activity));
	}

	@Override
	public void checkPayOrderPurchase(Activity activity,
			EfunCheckPayOrdersEntity entity) {

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {

	}

}
