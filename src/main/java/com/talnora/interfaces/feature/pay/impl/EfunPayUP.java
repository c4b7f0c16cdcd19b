/*
 * Starts a UP payment by turning the entity's pay type into a card type string. That string, the
 * configured country, the game code and the entity's money, stone, role and remark fields fill an
 * EfunUPayOrderBean. A callback is set on the EfunUPayImpl singleton before startEfunPay runs. The
 * callback reports order parameters through SDKDataManager.submitThirdPay, maps success to
 * onPaySuccess, and maps failure and cancel both to onPayFailure. Activity results are passed back
 * to the same singleton.
 */
package com.talnora.interfaces.feature.pay.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.pay.IEfunPay;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.pay.third.callback.EfunPayParamCallback;
import com.talnora.pay.upay.bean.EfunUPayOrderBean;
import com.talnora.pay.upay.impl.EfunUPayImpl;
import com.talnora.sdk.entrance.entity.EfunCheckPayOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdkdata.entrance.SDKDataManager;

/**
 *UP充值接口
 */
public class EfunPayUP extends EfunBaseProduct implements IEfunPay {

	@Override
	public void pay(final Activity act, final EfunPayEntity entity) {
		String contry = EfunConfigUtil.getUPayContry(act);
		String cardType = "";
		// SMS, card and bank are the only supported types; any other pay type leaves cardType
		// empty.
		switch (entity.getPayType()) {
		case PAY_UP_SMS:
			cardType = "sms";
			break;
		case PAY_UP_CARD:
			cardType = "cashcard";
			break;
		case PAY_UP_BANK:
			cardType = "bank";
			break;
		default:
			break;
		}
		//看看支付类型是否正确
		if(TextUtils.isEmpty(cardType)){
			// An unsupported pay type is only logged; no payment starts and the caller's callback
			// is never invoked.
			EfunLogUtil.logD("EfunPayUP paytype error");
		}else {
			//开启UP储值
			EfunUPayOrderBean efunUPayOrderBean = new EfunUPayOrderBean(entity.getUserId(), 
					EfunResConfiguration.getGameCode(act), 
					entity.getServerCode(), 
					entity.getRoleLevel(),
					entity.getRoleId(),
					entity.getPayMoney(),
					entity.getPayStone(),
					contry,
					cardType,
					entity.getRemark());
			// The callback is set before startEfunPay so it is in place when the UP flow reports
			// back.
			EfunUPayImpl.getInstatnce().setEfunPayParamCallback(new EfunPayParamCallback() {
				
				@Override
				public void payParamCallback(String orderId,
						String reservedInfo, String fromPlatform) {
					//上报第三方储值参数
					SDKDataManager.getInstance().submitThirdPay(act, entity, orderId, reservedInfo, fromPlatform);
				}
				//充值成功
				@Override
				public void onfinishSuccessPay(String mess) {
					if(entity.getEfunPayCallBack() != null) {
						entity.getEfunPayCallBack().onPaySuccess(null);
					}
				}
				//充值失败
				@Override
				public void onfinishfailPay() {
					if(entity.getEfunPayCallBack() != null) {
						entity.getEfunPayCallBack().onPayFailure(null);
					}
				}
				
				@Override
				public void onCancel() {
					// Cancelling is reported exactly like a failure, so the caller cannot tell the
					// two apart.
					if(entity.getEfunPayCallBack() != null) {
						entity.getEfunPayCallBack().onPayFailure(null);
					}
				}
			});
			EfunUPayImpl.getInstatnce().startEfunPay(act, efunUPayOrderBean);
		}
	}

	@Override
	public void checkPayOrderPurchase(Activity act, EfunCheckPayOrdersEntity entity) {

	}
	
	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// Results of Activities opened by the UP flow reach it only through this forwarding.
		EfunUPayImpl.getInstatnce().onActivityResult(activity, requestCode, resultCode, data);
	}
}
