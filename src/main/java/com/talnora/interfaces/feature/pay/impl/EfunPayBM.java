/*
 * Maps an SDK pay type onto a BluePay channel and starts that BluePay payment. pay translates the
 * entity's PAY_BM_* value into a BluePayConstants.PayType and reads the currency type and the game
 * currency label from string resources. It then calls the EfunBluePayEntrance singleton. Its
 * callback sends order parameters to SDKDataManager and turns success, failure and cancel into
 * calls on the entity's pay callback.
 */
package com.talnora.interfaces.feature.pay.impl;

import android.app.Activity;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.pay.IEfunPay;
import com.talnora.pay.bluepay.EfunBluePayEntrance;
import com.talnora.pay.bluepay.callback.EfunPayParamCallback;
import com.talnora.pay.bluepay.utils.BluePayConstants;
import com.talnora.sdk.entrance.entity.EfunCheckPayOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdkdata.entrance.SDKDataManager;

/**
 * BluePay支付 
 */
public class EfunPayBM extends EfunBaseProduct implements IEfunPay {

	@Override
	public void pay(final Activity activity,final EfunPayEntity entity) {
		// getPayType must be non-null here, because both this log line and the switch below
		// dereference it.
		EfunLogUtil.logD("paytype:"+entity.getPayType().toString());
		// This stays null for any pay type outside the PAY_BM_* cases below.
		BluePayConstants.PayType type = null;
		// The mapping is one-to-one: each PAY_BM_* constant picks the BLUE_* channel with the same
		// suffix, so PAY_BM_SMS_VN selects BLUE_SMS_VN.
		switch (entity.getPayType()) {
		case PAY_BM_12CALL:
			type = BluePayConstants.PayType.BLUE_12Call;
			break;
		case PAY_BM_TRUEMONEY:
			type = BluePayConstants.PayType.BLUE_TrueMoney;
			break;
		case PAY_BM_SMS:
			type = BluePayConstants.PayType.BLUE_SMS;
			break;
		case PAY_BM_HAPPY:
			type = BluePayConstants.PayType.BLUE_HAPPY;
			break;
		case PAY_BM_SMS_XL:
			type = BluePayConstants.PayType.BLUE_SMS_XL;
			break;
		case PAY_BM_SMS_TELKOMSEL:
			type = BluePayConstants.PayType.BLUE_SMS_TELKOMSEL;
			break;
		case PAY_BM_CARD_MOGPLAY:
			type = BluePayConstants.PayType.BLUE_CARD_MOGPLAY;
			break;
		case PAY_BM_CARD_TELKOMSEL:
			type = BluePayConstants.PayType.BLUE_CARD_TELKOMSEL;
			break;
		case PAY_BM_OFFLINE_ATM:
			type = BluePayConstants.PayType.BLUE_OFFLINE_ATM;
			break;
		case PAY_BM_OFFLINE_OTC:
			type = BluePayConstants.PayType.BLUE_OFFLINE_OTC;
			break;
		case PAY_BM_SMS_VN:
			type = BluePayConstants.PayType.BLUE_SMS_VN;
			break;
		case PAY_BM_CARD_HOPE:
			type = BluePayConstants.PayType.BLUE_CARD_HOPE;
			break;
		case PAY_BM_CARD_MOBIFONE:
			type = BluePayConstants.PayType.BLUE_CARD_MOBIFONE;
			break;
		case PAY_BM_CARD_VIETTEL:
			type = BluePayConstants.PayType.BLUE_CARD_VIETTEL;
			break;
		case PAY_BM_CARD_VINAFONE:
			type = BluePayConstants.PayType.BLUE_CARD_VINAFONE;
			break;
		case PAY_BM_CARD_VTC:
			type = BluePayConstants.PayType.BLUE_CARD_VTC;
			break;
		case PAY_BM_BANK_VN:
			type = BluePayConstants.PayType.BLUE_BANK_VN;
			break;
		}
		// An unmapped type skips the payment entirely and calls no callback method, so the caller
		// gets no result back.
		if(type != null){
			EfunLogUtil.logI("efun", "type==="+type.toString());
			// The amount must be a plain integer string. "100" gives 100, while "1.99" makes
			// Integer.parseInt throw NumberFormatException before BluePay is reached.
			int price = Integer.parseInt(entity.getPayMoney());
			String gameCurrency = EfunResourceUtil.findStringByName(activity, "gameCurrency");
			String moneyType = EfunResourceUtil.findStringByName(activity, "e_bluep_moneytype");
			// The last text argument is the stone count joined to the gameCurrency label, so stone
			// "60" with label "Gems" gives "60Gems".
			EfunBluePayEntrance.getInstance().bluePay(activity, type, entity.getUserId(),
					EfunResConfiguration.getGameCode(activity), entity.getServerCode(), entity.getRoleId(),
					entity.getRoleLevel(),entity.getRemark(),entity.getPayStone(),moneyType,price,entity.getPayStone()+gameCurrency,new EfunPayParamCallback() {
						@Override
						public void payParamCallback(String code, String msg, String platform) {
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
						@Override
						public void onCancel() {
							// A cancel is reported as a failure with null, the same as
							// onfinishfailPay.
							entity.getEfunPayCallBack().onPayFailure(null);
						}
					});
		}
	}


	@Override
	public void checkPayOrderPurchase(Activity activity,
			EfunCheckPayOrdersEntity entity) {

	}

}
