/*
 * Starts a Fortumo payment in quiet mode for an EfunPayEntity. pay reads the currency type and
 * area from string resources. It passes them, with user, game, server, role and product data, to
 * the EfunFortumoEntrance singleton. The callback forwards order parameters to SDKDataManager and
 * turns success or failure into onPaySuccess or onPayFailure on the entity's callback, each with
 * null.
 */
package com.talnora.interfaces.feature.pay.impl;

import android.app.Activity;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.pay.IEfunPay;
import com.talnora.pay.fortumo.EfunFortumoEntrance;
import com.talnora.pay.fortumo.callback.EfunPayParamCallback;
import com.talnora.sdk.entrance.entity.EfunCheckPayOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdkdata.entrance.SDKDataManager;

/**
 * Fortumo支付 
 */
public class EfunPayFTM extends EfunBaseProduct implements IEfunPay {

	@Override
	public void pay(final Activity activity, final EfunPayEntity entity) {
		// Both values are looked up by name in the app's string resources and go to Fortumo as
		// they are.
		String moneyType = EfunResourceUtil.findStringByName(activity, "e_fortumo_moneytype");
		String fortumoArea = EfunResourceUtil.findStringByName(activity, "e_fortumo_area");
		// The literal "efun" is passed between the role level and the currency type in the
		// argument list.
		EfunFortumoEntrance
				.getInstance()
				.fortumoPayWithQuiet(activity,
						entity.getUserId(),
						EfunResConfiguration.getGameCode(activity),
						entity.getServerCode(), entity.getRoleId(),
						entity.getRemark(),
						entity.getRoleName(),
						entity.getRoleLevel(), "efun", moneyType, entity.getProductId(),
						fortumoArea, new EfunPayParamCallback() {
							@Override
							public void payParamCallback(String code, String msg, String platform) {
								SDKDataManager.getInstance().submitThirdPay(activity, entity, code, msg, platform);
							}
							@Override
							public void onfinishSuccessPay(String paramString) {
								EfunLogUtil.logD("efun", "==============onfinishSuccessPay==================");
								// The paramString from Fortumo is only received here, and the
								// entity callback gets null.
								entity.getEfunPayCallBack().onPaySuccess(null);
							}
							@Override
							public void onfinishfailPay() {
								EfunLogUtil.logD("efun", "==============onfinishfailPay==================");
								entity.getEfunPayCallBack().onPayFailure(null);
							}
				});
	}


	/**
	 * Order checks are not handled for Fortumo, and this method has an empty body.
	 */
	@Override
	public void checkPayOrderPurchase(Activity activity,
			EfunCheckPayOrdersEntity entity) {

	}

}
