/*
 * Starts a WeChat payment through the EfunWechatSdk singleton. It passes the product, amount and
 * player fields along with the game code, language, channel pay-from value and the preferred and
 * spare pay URLs. The SDK's success and failure go to the entity's callback with a null bundle,
 * and the info strings are dropped. Order checking and activity results do nothing here.
 */
package com.talnora.interfaces.feature.pay.impl;

import android.app.Activity;
import android.content.Intent;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.pay.IEfunPay;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.sdk.entrance.entity.EfunCheckPayOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.wechat.EfunWechatSdk;
import com.talnora.wxpay.callback.listener.EfunWxPayCallback;

/**
 *微信充值接口
 */
public class EfunPayWx extends EfunBaseProduct implements IEfunPay{

	@Override
	public void pay(final Activity act, final EfunPayEntity entity) {
		// The pay-from value comes from channel configuration, not from the pay entity.
		String payFrom = EfunConfigUtil.getChannelPayFrom(act);
		EfunWechatSdk.getInstance().efunWxchatPay(act,
				entity.getProductId(),
				entity.getPayStone() + EfunConfigUtil.getGameCurrency(act),
				Float.valueOf(entity.getPayMoney()), 
				entity.getUserId(), 
				entity.getRoleId(), 
				entity.getRoleName(), 
				entity.getServerCode(),
				EfunResConfiguration.getGameCode(act),
				entity.getRoleLevel(),
				entity.getRemark(),
				EfunResConfiguration.getSDKLanguage(act),
				"RMB",
				payFrom, 
				EfunResConfiguration.getEfunPayPreferredUrl(act),
				EfunResConfiguration.getEfunPaySpareUrl(act),
				new EfunWxPayCallback() {
					
					@Override
					public void onSuccess(String info) {
						if(entity.getEfunPayCallBack() != null) {
							entity.getEfunPayCallBack().onPaySuccess(null);
						}
					}
					
					@Override
					public void onFail(String info) {
						if(entity.getEfunPayCallBack() != null) {
							entity.getEfunPayCallBack().onPayFailure(null);
						}
					}
		});
	}

	@Override
	public void checkPayOrderPurchase(Activity act, EfunCheckPayOrdersEntity entity) {

	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		
	}
}
