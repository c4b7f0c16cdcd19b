/*
 * Runs a Tstore purchase. It first registers a wallet listener on the EfunReportService singleton
 * that turns a reported order into onPaySuccess with the order id, and an error into onPayFailure.
 * When the pay dialog is enabled, a confirmation dialog built from the product's configured price,
 * stone amount and picture comes first: confirming it launches the pay Activity and cancelling
 * reports failure. Otherwise the Activity starts at once. startPayActivity packs the user and role
 * fields into extras for the caller's own Activity class or for EfunTstorePayKRActivity.
 */
package com.talnora.interfaces.feature.pay.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunReportListener;
import com.talnora.core.tools.EfunReportService;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.gifts.pay.callback.EfunPayDialogCallback;
import com.talnora.gifts.pay.entrance.EfunGiftsEntrence;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.pay.EfunPayUtil;
import com.talnora.interfaces.feature.pay.IEfunPay;
import com.talnora.os.sdk.google.EfunTstorePayKRActivity;
import com.talnora.sdk.entrance.entity.EfunCheckPayOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

/**
 * 	tstore充值
 */
public class EfunPayTstore extends EfunBaseProduct implements IEfunPay {

	/**
	 * tstore充值
	 * @param act Activity
	 * @param entity 充值数据
	 */
	@Override
	public void pay(final Activity act, final EfunPayEntity entity) {
		//监听支付完成后返回的订单ID，并回调支付成功
		EfunReportService.getInstance().addWalletListeners(new EfunReportListener() {

			@Override
			public void efunWallet(String efunOrderid, String funOrderid,
					String receipt, String cardType, String currency,
					String productName, String price, String time) {
				// Only the Efun order id is forwarded, under "efunOrderId"; the receipt, price and
				// other fields are dropped.
				Bundle bundle = new Bundle();
				bundle.putString("efunOrderId", efunOrderid);
				// A pay entity without a callback still goes through the flow; its results are
				// simply not delivered.
				if(entity.getEfunPayCallBack() != null) {
					entity.getEfunPayCallBack().onPaySuccess(bundle);
				}
			}

			//支付失败，回调启动支付失败
			@Override
			public void efunError() {
				if(entity.getEfunPayCallBack() != null) {
					entity.getEfunPayCallBack().onPayFailure(null);
				}
			}
		});
		if(EfunPayUtil.isShowPayDialog(act)) {
			// The product id is looked up in the "efun_payItemIds" configuration; a null result
			// ends pay here with no dialog, no Activity and no callback.
			String[] menuStrs = EfunPayUtil.getPayItemKr(act, entity.getProductId(), "efun_payItemIds");//获取商品对应的储值项配置
			if(menuStrs != null) {
				// An entry with fewer than PAY_CONFIG_ARRAY_LENGTH_KR elements is only logged, one
				// element per line; nothing is shown and no callback follows.
				if(menuStrs.length < EfunPayUtil.PAY_CONFIG_ARRAY_LENGTH_KR) {
					EfunLogUtil.logE("efun", "储值项所需要的数据不足,储值项元素数组长度为:" + menuStrs.length);
					for(String temp : menuStrs) {
						EfunLogUtil.logE("efun", temp + "");
					}
				}else {
					//下标2为商品对应的图片资源名
					int resId = EfunResourceUtil.findDrawableIdByName(act, menuStrs[EfunPayUtil.INDEX_PIC_RES_ID]);
					// Money and stone text come from fixed indexes of the config entry, and the
					// dialog's answer decides whether the pay Activity is started.
					EfunGiftsEntrence.getEntrence().efunStarPayDialog(act, menuStrs[EfunPayUtil.INDEX_PAY_MONEY], menuStrs[EfunPayUtil.INDEX_PAY_STONE], resId, -1,
							new EfunPayDialogCallback() {
								
								@Override
								public void onSuccess() {
									startPayActivity(act, entity);
								}
								
								@Override
								public void onCancle() {
									if(entity.getEfunPayCallBack() != null) {
										entity.getEfunPayCallBack().onPayFailure(null);
									}
								}
							});
				}
			}
		}else {
			// With the dialog disabled, the Activity is started directly.
			startPayActivity(act, entity);
		}
	}

	/**
	 * tstore不需要调本接口
	 */
	@Override
	public void checkPayOrderPurchase(Activity act, EfunCheckPayOrdersEntity entity) {

	}

	/**
	 * 启动储值对应Activity，如果用户传了自己的就用自己的，否则使用内部的
	 * @param act Activity
	 * @param entity 充值数据
	 */
	private void startPayActivity(Activity act, EfunPayEntity entity) {
		Class<?> clz = null;
		// A caller-supplied Activity class takes precedence; the built-in Tstore Activity is the
		// fallback.
		if(entity.getClz() == null) {
			clz = EfunTstorePayKRActivity.class;
			EfunLogUtil.logI("efun", "当前储值接口为Tstore储值，Class为：" + clz);
		}else {
			clz = entity.getClz();
			EfunLogUtil.logI("efun", "当前储值接口为Tstore储值，Class为：" + clz);
		}
		Intent intent = new Intent(act, clz);
		// With SINGLE_TOP, an instance of the same Activity already on top of the task is reused
		// and receives this Intent instead of a new one being created.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		Bundle b = new Bundle();
		b.putString("userId", entity.getUserId());
		b.putString("creditId", entity.getRoleId());
		b.putString("serverCode", entity.getServerCode());
		b.putString("remark",entity.getRemark());
		// The role id is stored twice, under "creditId" and under "roleId".
		b.putString("roleId",entity.getRoleId());
		b.putString("level",entity.getRoleLevel());
		// The product id travels under "skuPayId".
		b.putString("skuPayId",entity.getProductId());
		intent.putExtras(b);
		act.startActivity(intent);
	}
}
