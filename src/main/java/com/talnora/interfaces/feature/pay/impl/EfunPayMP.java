/*
 * Starts Mimopay payments for four pay types. All four go through the same mimopay2 call with the
 * same arguments, except for the Mimopay pay type. pay dispatches on the entity's pay type, and
 * any other type does nothing and fires no callback. Each handler reports failure and error as
 * onPayFailure(null) and success as onPaySuccess(null), dropping the result string. It forwards
 * the code, message and platform from payParamCallback to SDKDataManager.submitThirdPay along with
 * the entity.
 */
package com.talnora.interfaces.feature.pay.impl;

import android.app.Activity;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.pay.IEfunPay;
import com.talnora.pay.mimopay.EfunMimopayEntrance;
import com.talnora.pay.mimopay.callback.EfunPayParamCallback;
import com.talnora.pay.mimopay.utils.MimopayConstants;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.EfunCheckPayOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdkdata.entrance.SDKDataManager;

/**
 * mimopay储值
 *
 */
public class EfunPayMP extends EfunBaseProduct implements IEfunPay{

	@Override
	public void pay(Activity activity, EfunPayEntity entity) {
		// Types are compared in order. A type matching none of the four returns without starting
		// anything or notifying the callback.
		if (entity.getPayType().equals(EfunPayType.PAY_MP_ATM_BCA)) {
			// ATM BCA
			mimoPayATMBCA(activity, entity);
		} else if (entity.getPayType().equals(EfunPayType.PAY_MP_ATM_BERSAMA)) {
			// ATM BERSAMA
			mimoPayATMBersama(activity, entity);
		} else if (entity.getPayType().equals(EfunPayType.PAY_MP_UPOINT)) {
			// UPOINT
			mimopayUpoint(activity, entity);
		} else if (entity.getPayType().equals(EfunPayType.PAY_MP_XL_AIRTIME)) {
			// XL AIRTIME
			mimoPayXLAirtime(activity, entity);
		}
	}

	@Override
	public void checkPayOrderPurchase(Activity activity, EfunCheckPayOrdersEntity entity) {
		//当前模式不需要该方法
	}

	/**
	 * The arguments are the user, game code, server, role and level ids, the remark, the fixed
	 * string "efun", the currency read from the "e_mimo_moneytype" string resource, and the money
	 * and stone amounts.
	 */
	private void mimoPayATMBCA(final Activity activity, final EfunPayEntity entity) {
		EfunMimopayEntrance.getInstance().mimopay2(activity, MimopayConstants.PayType.ATM_BCA,
			entity.getUserId(), EfunResConfiguration.getGameCode(activity), entity.getServerCode(),
			entity.getRoleId(), entity.getRoleLevel(), entity.getRemark(),
			"efun", EfunResourceUtil.findStringByName(activity, "e_mimo_moneytype"), entity.getPayMoney(), entity.getPayStone(),
			new EfunPayParamCallback() {

				@Override
				public void onfinishfailPay() {
					// The pay callback is called without a null check, so the entity must carry
					// one before pay is called.
					entity.getEfunPayCallBack().onPayFailure(null);
				}

				@Override
				public void onfinishSuccessPay(String result) {
					// The result string from Mimopay is discarded; the caller only learns that the
					// payment succeeded.
					entity.getEfunPayCallBack().onPaySuccess(null);
				}

				@Override
				public void onError() {
					// An SDK error is reported the same way as a failed payment, so the caller
					// cannot tell them apart.
					entity.getEfunPayCallBack().onPayFailure(null);
				}

				@Override
				public void payParamCallback(String code, String msg, String platform) {
					// The raw code, message and platform are submitted together with the whole
					// entity, so the data layer sees the same order fields used to start the
					// payment.
					SDKDataManager.getInstance().
							submitThirdPay(activity, entity, code, msg, platform);
				}
			});
	}

	/**
	 * Identical to the ATM BCA flow except for the ATM_BERSAMA pay type, so a change to one
	 * handler usually needs to be repeated in all four.
	 */
	private void mimoPayATMBersama(final Activity activity, final EfunPayEntity entity) {
		EfunMimopayEntrance.getInstance().mimopay2(activity, MimopayConstants.PayType.ATM_BERSAMA,
			entity.getUserId(), EfunResConfiguration.getGameCode(activity), entity.getServerCode(),
			entity.getRoleId(), entity.getRoleLevel(), entity.getRemark(),
			"efun", EfunResourceUtil.findStringByName(activity, "e_mimo_moneytype"), entity.getPayMoney(), entity.getPayStone(),
			new EfunPayParamCallback() {
				
				@Override
				public void onfinishfailPay() {
					entity.getEfunPayCallBack().onPayFailure(null);
				}
				
				@Override
				public void onfinishSuccessPay(String result) {
					entity.getEfunPayCallBack().onPaySuccess(null);
				}
				
				@Override
				public void onError() {
					entity.getEfunPayCallBack().onPayFailure(null);
				}
				
				@Override
				public void payParamCallback(String code, String msg, String platform) {
					SDKDataManager.getInstance().
							submitThirdPay(activity, entity, code, msg, platform);
				}
			});
	}

	private void mimopayUpoint(final Activity activity, final EfunPayEntity entity) {
		// Same argument list and callback mapping as the ATM flows, with the UPOINT pay type.
		EfunMimopayEntrance.getInstance().mimopay2(activity, MimopayConstants.PayType.UPOINT,
			entity.getUserId(), EfunResConfiguration.getGameCode(activity), entity.getServerCode(),
			entity.getRoleId(), entity.getRoleLevel(), entity.getRemark(),
			"efun", EfunResourceUtil.findStringByName(activity, "e_mimo_moneytype"), entity.getPayMoney(), entity.getPayStone(),
			new EfunPayParamCallback() {
				
				@Override
				public void onfinishfailPay() {
					entity.getEfunPayCallBack().onPayFailure(null);
				}
				
				@Override
				public void onfinishSuccessPay(String result) {
					entity.getEfunPayCallBack().onPaySuccess(null);
				}
				
				@Override
				public void onError() {
					entity.getEfunPayCallBack().onPayFailure(null);
				}
				
				@Override
				public void payParamCallback(String code, String msg, String platform) {
					SDKDataManager.getInstance().
							submitThirdPay(activity, entity, code, msg, platform);
				}
			});
	}

	private void mimoPayXLAirtime(final Activity activity, final EfunPayEntity entity) {
		// Same flow with the XLAIRTIME pay type. Money and stone are passed exactly as set on the
		// entity.
		EfunMimopayEntrance.getInstance().mimopay2(activity, MimopayConstants.PayType.XLAIRTIME,
			entity.getUserId(), EfunResConfiguration.getGameCode(activity), entity.getServerCode(),
			entity.getRoleId(), entity.getRoleLevel(), entity.getRemark(),
			"efun", EfunResourceUtil.findStringByName(activity, "e_mimo_moneytype"), entity.getPayMoney(), entity.getPayStone(),
			new EfunPayParamCallback() {

				@Override
				public void onfinishfailPay() {
					entity.getEfunPayCallBack().onPayFailure(null);
				}
				
				@Override
				public void onfinishSuccessPay(String result) {
					entity.getEfunPayCallBack().onPaySuccess(null);
				}
				
				@Override
				public void onError() {
					entity.getEfunPayCallBack().onPayFailure(null);
				}
				
				@Override
				public void payParamCallback(String code, String msg, String platform) {
					SDKDataManager.getInstance().
							submitThirdPay(activity, entity, code, msg, platform);

				}
			});
	}

}
