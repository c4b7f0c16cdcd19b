/*
 * Starts Thai SMS or card payments through the MOLSEA Plus entrance and forwards pause and resume
 * to it. pay sends the SMS type to thPlusSMS and the five card types to thPlusCard, which maps
 * them to the entrance's pay types. Any other type is ignored. Both listeners report success as
 * onPaySuccess(null) and failure as onPayFailure(null), without a null check.
 */
package com.talnora.interfaces.feature.pay.impl;

import android.app.Activity;
import android.content.Intent;

import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.pay.IEfunPay;
import com.talnora.pay.molseaplus.EfunMOLSEAPlusEntrance;
import com.talnora.pay.molseaplus.callback.PaymentCompleteCallback;
import com.talnora.pay.molseaplus.utils.Constant;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.EfunCheckPayOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

/**
 * thplus储值：sms、卡密
 *
 */
public class EfunPayThPlus extends EfunBaseProduct implements IEfunPay{

	@Override
	public void pay(Activity activity, EfunPayEntity entity) {
		// The SMS path passes the pay money. The card path passes no amount, so the value comes
		// from the card itself.
		if (entity.getPayType().equals(EfunPayType.PAY_THPLUS_SMS)) {
			// THPLUS sms
			thPlusSMS(activity, entity);
		} else if (entity.getPayType().equals(EfunPayType.PAY_THPLUS_CARD_12CALL) ||
				entity.getPayType().equals(EfunPayType.PAY_THPLUS_CARD_HAPPY) ||
				entity.getPayType().equals(EfunPayType.PAY_THPLUS_CARD_MOLPOINTS) ||
				entity.getPayType().equals(EfunPayType.PAY_THPLUS_CARD_TRUEMONEY) ||
				entity.getPayType().equals(EfunPayType.PAY_THPLUS_CARDS)) {
			// THPLUS 卡密
			thPlusCard(activity, entity);
		}
	}

	@Override
	public void checkPayOrderPurchase(Activity activity, EfunCheckPayOrdersEntity entity) {
		//当前模式不需要该方法
	}

	private void thPlusSMS(Activity activity, final EfunPayEntity entity) {
		EfunMOLSEAPlusEntrance.getInstance().payBySMS(activity,
			entity.getUserId(), entity.getRoleId(), entity.getPayMoney(), entity.getServerCode(),
			entity.getRoleLevel(), entity.getRemark(), new PaymentCompleteCallback.PaymentCompleteListener() {

			@Override
			public void onPaySuccess() {
				// The caller must set a pay callback, since it is dereferenced directly.
				entity.getEfunPayCallBack().onPaySuccess(null);
			}

			@Override
			public void onPayFail() {
				entity.getEfunPayCallBack().onPayFailure(null);
			}
		});
	}

	private void thPlusCard(Activity activity, final EfunPayEntity entity) {
		// Through pay, only the five card types reach this switch, so payType is always set there.
		// A direct call with another type leaves it null and starts nothing.
		Constant.PayType payType = null;
		switch (entity.getPayType()) {
			case PAY_THPLUS_CARD_12CALL:
				payType = Constant.PayType.MSP_CARD_ONETWOCALL;
				break;
			case PAY_THPLUS_CARD_HAPPY:
				payType = Constant.PayType.MSP_CARD_HAPPY;
				break;
			case PAY_THPLUS_CARD_MOLPOINTS:
				payType = Constant.PayType.MSP_CARD_MOLPOINTS;
				break;
			case PAY_THPLUS_CARD_TRUEMONEY:
				payType = Constant.PayType.MSP_CARD_TRUEMONEY;
				break;
			case PAY_THPLUS_CARDS:
				payType = Constant.PayType.MSP_CARDS;
				break;
		}
		if (payType != null) {
			// No money or stone is sent; the card type chosen above selects the payment screen.
			EfunMOLSEAPlusEntrance.getInstance().payByCard(activity, payType, entity.getUserId(),
					entity.getRoleId(), entity.getServerCode(), entity.getRoleLevel(), entity.getRemark(),
					new PaymentCompleteCallback.PaymentCompleteListener() {

						@Override
						public void onPaySuccess() {
							entity.getEfunPayCallBack().onPaySuccess(null);
						}

						@Override
						public void onPayFail() {
							entity.getEfunPayCallBack().onPayFailure(null);
						}
					});
		}
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		//do nothing
	}

	@Override
	public void onPause(Activity activity) {
		// Lifecycle calls are forwarded so the entrance can track the host activity's pause and
		// resume while a payment is open.
		EfunMOLSEAPlusEntrance.getInstance().onPause();
	}

	@Override
	public void onResume(Activity activity) {
		EfunMOLSEAPlusEntrance.getInstance().onResume();
	}

}
