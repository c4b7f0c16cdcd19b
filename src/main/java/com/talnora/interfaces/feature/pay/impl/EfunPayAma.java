/*
 * Runs an Amazon purchase for an EfunPayEntity. pay packs user, game, server, role, amount, stone
 * count, product and language into an EAmazonOrderBean with currency "USD". It registers a
 * callback on the EAmazonPayImpl singleton first, because startEfunAmazonPay takes only the
 * activity and the bean. The callback forwards order parameters to SDKDataManager and passes
 * completion, failure and cancel to the entity's pay callback.
 */
package com.talnora.interfaces.feature.pay.impl;

import android.app.Activity;

import com.talnora.amazon.pay.bean.EAmazonOrderBean;
import com.talnora.amazon.pay.impl.EAmazonPayImpl;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.pay.IEfunPay;
import com.talnora.pay.third.callback.EfunPayParamCallback;
import com.talnora.sdk.entrance.entity.EfunCheckPayOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdkdata.entrance.SDKDataManager;

/**
 * Amazon支付 
 */
public class EfunPayAma extends EfunBaseProduct implements IEfunPay {

	@Override
	public void pay(final Activity activity, final EfunPayEntity entity) {
		// Appending "" turns the SDK language into a String, whatever type getSDKLanguage returns.
		EAmazonOrderBean eAmazonOrderBean = new EAmazonOrderBean(entity.getUserId(), EfunResConfiguration.getGameCode(activity), 
				entity.getServerCode(), entity.getRoleLevel(), entity.getRoleId(), entity.getPayMoney(),
				entity.getPayStone(), "USD", entity.getProductId(), entity.getRemark(), EfunResConfiguration.getSDKLanguage(activity)+"");
				EAmazonPayImpl.getInstance().setEfunPayParamCallback(new EfunPayParamCallback() {
			@Override
			public void payParamCallback(String code, String msg, String platform) {
				EfunLogUtil.logD("msg:"+msg);
				// Sends the code, message and platform from the Amazon flow to the SDK data layer,
				// together with the entity.
				SDKDataManager.getInstance().submitThirdPay(activity, entity, code, msg, platform);
			}
			@Override
			public void onfinishSuccessPay(String result) {
				entity.getEfunPayCallBack().onPaySuccess(null);
			}
			@Override
			public void onfinishfailPay() {
				entity.getEfunPayCallBack().onPayFailure(null);
			}
			// A cancelled purchase is reported the same way as a failed one, through onPayFailure
			// with null.
			@Override
			public void onCancel() {
				entity.getEfunPayCallBack().onPayFailure(null);
			}
		});
		EAmazonPayImpl.getInstance().startEfunAmazonPay(activity, eAmazonOrderBean);
	}


	@Override
	public void checkPayOrderPurchase(Activity activity,
			EfunCheckPayOrdersEntity entity) {
	}

}
