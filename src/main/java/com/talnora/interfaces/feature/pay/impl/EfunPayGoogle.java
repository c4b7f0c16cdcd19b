/*
 * Sends a Google-store purchase down one of several paths and reports the outcome through the
 * entity's pay callback. pay picks the plugin purchase when the entity carries one. Otherwise it
 * branches on the configured market code: KR may show a confirmation dialog first, HT picks the
 * target activity from the install channel, and any other market launches the default billing
 * screen. The launching paths end in the three-argument startPayActivity, which registers a wallet
 * listener before it starts the activity. checkPayOrderPurchase separately asks for unconsumed
 * orders and shows a toast for each outcome.
 */
package com.talnora.interfaces.feature.pay.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.core.tools.EfunToast;
import com.talnora.gifts.pay.callback.EfunPayDialogCallback;
import com.talnora.gifts.pay.entrance.EfunGiftsEntrence;
import com.talnora.googlepay.EfunGooglePay;
import com.talnora.googlepay.bean.EfunBaseWalletBean;
import com.talnora.googlepay.bean.EfunWalletBean;
import com.talnora.googlepay.callback.CheckPayCallback;
import com.talnora.googlepay.callback.EfunWalletListener;
import com.talnora.googlepay.callback.EfunWalletService;
import com.talnora.googlepay.plug.callback.GooglePurchPlugCallBack;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.common.EfunConstants;
import com.talnora.interfaces.feature.pay.EfunPayUtil;
import com.talnora.interfaces.feature.pay.IEfunPay;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.os.sdk.google.BillingActivity;
import com.talnora.os.sdk.google.EfunWebGoogleActivity;
import com.talnora.sdk.entrance.constant.EfunChannelType;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.EfunCheckPayOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.tc.identification.ChannelType;
import com.talnora.tc.util.EfunHelper;

/**
 * 谷歌支付实现类
 */
public class EfunPayGoogle extends EfunBaseProduct implements IEfunPay{

	@Override
	public void pay(final Activity activity, final EfunPayEntity entity) {
		// A plugin purchase takes precedence: when one is present, the market code is never read.
		if (entity.getGoolgePruch() != null) {
			payGooglePruch(activity, entity);
		} else {

			// KR is tested before HT. Any other market code falls through to the native Google
			// branch.
			if (EfunConfigUtil.getMarketCodeConfig(activity).equals(EfunConstants.market_code.KR)) {
				googlePayKR(activity, entity);
			} else if(EfunConfigUtil.getMarketCodeConfig(activity).equals(EfunConstants.market_code.HT)){
				googlePayTW(activity, entity);
			}else{
				//谷歌原生
				String payfrom = EfunConfigUtil.getChannelPayFrom(activity);
				// The pay-from value is stored on the entity before launch, so it reaches the
				// billing activity inside the "efunPayEntity" extra.
				entity.setPayFrom(payfrom);
				startPayActivity(activity, entity);
			}

		}
		
	}
	@Override
	public void checkPayOrderPurchase(final Activity activity, EfunCheckPayOrdersEntity entity) {
		String gameCode = EfunResConfiguration.getGameCode(activity);
		// A missing game code throws here, synchronously, instead of being reported through a
		// callback.
		if (EfunStringUtil.isEmpty(gameCode)) {
			throw new RuntimeException("请先配置好gamecode");
		}
		EfunGooglePay.checkGooglePayOrders(activity, entity.getUserId(), gameCode, entity.getServerCode(),
				entity.getRoleId(), entity.getRoleName(), entity.getRoleLevel(),
				new CheckPayCallback() {
					@Override
					public void checkResult(CheckPayResult checkPayResult) {
						String result = null;
						String logInfo = null;
						// Each result maps to a log line and a string resource name. Any value not
						// listed leaves result null, so no toast is shown.
						switch (checkPayResult) {
							case no_orders:
								logInfo = "储值查询--没有未消费订单！";
								EfunLogUtil.logD("efunGooglePay", logInfo);
								result = EfunResourceUtil.findStringByName(activity, "efun_check_pay_orders_no_orders");
								break;
							case query_failed:
								logInfo = "储值查询--查询失败！";
								EfunLogUtil.logD("efunGooglePay", logInfo);
								result = EfunResourceUtil.findStringByName(activity, "efun_check_pay_orders_query_failed");
								break;
							case consume_failed:
								logInfo = "储值查询--消费失败！";
								EfunLogUtil.logD("efunGooglePay", logInfo);
								result = EfunResourceUtil.findStringByName(activity, "efun_check_pay_orders_consume_failed");
								break;
							case consumed:
								logInfo = "储值查询--消费成功！";
								EfunLogUtil.logD("efunGooglePay", logInfo);
								result = EfunResourceUtil.findStringByName(activity, "efun_check_pay_orders_consumed");
								break;
							default:
								break;
						}
						//显示提示信息
						if (!activity.isFinishing() && result != null && result.trim().length() > 0) {
							EfunToast.showL(activity, result);
						}
					}
				});

	}

	/**
	 * The plugin either completes the purchase itself and calls finishedPurch, or hands back to
	 * in-package billing through nativePurch. installing and downloading do not end the flow. An
	 * empty string is passed as the second argument.
	 */
	public void payGooglePruch(final Activity activity, final EfunPayEntity entity) {
		entity.getGoolgePruch().
			checkPlugAndPurch(activity, "", EfunResConfiguration.getGameCode(activity), entity.getProductId(), entity.getUserId(), entity.getRoleId(),
				entity.getServerCode(), entity.getRoleLevel(),
				entity.getRoleName(), entity.getRemark(), new GooglePurchPlugCallBack() {

					@Override
					public void nativePurch() {
						EfunLogUtil.logI("efun", "使用游戏包内储值");
						// This is the fallback to in-package billing, which goes through the same
						// wallet-listener launch as the other paths.
						startPayActivity(activity, entity);
					}

					@Override
					public void installing() {
					}

					@Override
					public void finishedPurch(String efunOrderId, int purchaseState) {
						EfunLogUtil.logI("efun", "储值完毕 efunOrderId: " + efunOrderId + " purchaseState:" + purchaseState);
						// Only state 100000 counts as success. Every other state is reported as
						// failure. Both outcomes pass a null bundle, so the efunOrderId is not
						// handed to the caller, and the callback is invoked without a null check.
						if (purchaseState == 100000) {
							entity.getEfunPayCallBack().onPaySuccess(null);
						} else {
							entity.getEfunPayCallBack().onPayFailure(null);
						}
					}

					@Override
					public void downloading() {
						// This is only a progress notice. The caller still waits for finishedPurch
						// or nativePurch.
						Toast.makeText(activity, "Optimizing the payment. Please wait for a moment.", Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * 韩国市场特殊构建
	 * @param activity
	 * @param entity
     */
	private void googlePayKR(final Activity activity, final EfunPayEntity entity) {
		// When the dialog is disabled, the purchase launches directly with no confirmation.
		if (EfunPayUtil.isShowPayDialog(activity)) {
			String[] payItemValues = EfunPayUtil.getPayItemKr(activity, entity.getProductId(),
					"efun_payItemIds");
			// If no pay item is found for the product, nothing is launched and no callback fires.
			if (payItemValues != null) {
				// An array shorter than PAY_CONFIG_ARRAY_LENGTH_KR is logged element by element
				// instead of being shown. This guards the index reads below, and again no callback
				// fires.
				if (payItemValues.length < EfunPayUtil.PAY_CONFIG_ARRAY_LENGTH_KR) {//防止data数据不足
					EfunLogUtil.logE("efun", "储值品项所需要的数据不足,储值项元素数组长度为:" + payItemValues.length);
					for (String payItem : payItemValues) {
						EfunLogUtil.logE("efun", payItem + "");
					}
				} else {
					int resId = EfunResourceUtil.findDrawableIdByName(activity, payItemValues[EfunPayUtil.INDEX_PIC_RES_ID]);
					// The dialog shows the money and stone values taken from the config array,
					// plus the drawable resolved from the picture name. Confirming starts the
					// normal launch path.
					EfunGiftsEntrence.getEntrence().efunStarPayDialog(activity, payItemValues[EfunPayUtil.INDEX_PAY_MONEY], payItemValues[EfunPayUtil.INDEX_PAY_STONE], resId, -1, new EfunPayDialogCallback() {
						@Override
						public void onSuccess() {
							//启动支付流程
							startPayActivity(activity, entity);
						}

						@Override
						public void onCancle() {
							// A cancelled dialog is reported to the caller as a payment failure.
							if (entity.getEfunPayCallBack() != null) {
								entity.getEfunPayCallBack().onPayFailure(null);
							}
						}
					});
				}
			}
		} else {
			startPayActivity(activity, entity);
		}
	}

	/**
	 * 台湾市场google
	 * @param activity
	 * @param entity
     */
	private void googlePayTW(final Activity activity, final EfunPayEntity entity) {
		// An empty channel string is treated the same as the Google channels.
		String type = EfunHelper.getChannel(activity);
		Intent intent = new Intent();
		if (type.equals("") || type.equals(EfunChannelType.CHANNEL_GOOGLE.toString()) || type
				.equals(ChannelType.Efun_Google.toString())) {
			// On Google channels, PAY_GOOGLE opens BillingActivity. Other pay types open the web
			// activity with levelType "0", whereas Efun and DA_GE_DA channels get levelType "1",
			// and the EFD channels get no levelType.
			if (entity.getPayType() == EfunPayType.PAY_GOOGLE) {//google支付
				intent.setClass(activity, BillingActivity.class);
			} else {
				intent.putExtra("levelType", "0");
				intent.setClass(activity, EfunWebGoogleActivity.class);
			}
		} else if (type.equals(EfunChannelType.CHANNEL_EFUN.toString()) || type
				.equals(EfunChannelType.CHANNEL_DA_GE_DA.toString()) || type
				.equals(ChannelType.Efun_Efun.toString())) {
			intent.setClass(activity, EfunWebGoogleActivity.class);
			intent.putExtra("levelType", "1");

		} else if (type.equals(EfunChannelType.CHANNEL_EFD_ASUS.toString()) || type
				.equals(EfunChannelType.CHANNEL_EFD_FETNET.toString()) || type
				.equals(ChannelType.EFUN_EFD_FETNET.toString()) || type
				.equals(ChannelType.EFUN_EFD_ASUS.toString())) {
			intent.setClass(activity, EfunWebGoogleActivity.class);
		}
		// Because a non-null intent is passed, the entity's own class and the BillingActivity
		// default are not used on this path.
		startPayActivity(activity, entity, intent);
	}

	/**
	 * 启动支付类
	 *
	 * @param activity
	 * @param entity
     */
	private void startPayActivity(final Activity activity, final EfunPayEntity entity) {
		startPayActivity(activity, entity, null);
	}

	/**
	 * 启动支付类，intent为空时按entity的Class（默认BillingActivity）构建
	 *
	 * @param activity
	 * @param entity
     * @param intent1
     */
	private void startPayActivity(final Activity activity, final EfunPayEntity entity, Intent intent1) {
		// The checkout event is logged with the product id and pay money before the listener is
		// registered and the activity is started.
		EfunPayUtil.efunFbLogInitiatedCheckoutEvent(activity, entity.getProductId(), entity.getPayMoney());
		// The listener is added before startActivity, so a wallet result produced by the launched
		// activity can reach this entity's callback.
		EfunWalletService.getInstance().addWalletListeners(new EfunWalletListener() {

			@Override
			public void efunWallet(EfunBaseWalletBean walletBean) {
				// On success, the bundle carries efunOrderId. Purchase tracking runs only when the
				// bean is an EfunWalletBean, using its sku id and price; the adjust call receives
				// only the price.
				if (walletBean.isPurchaseSuccess()) {
					//储值成功回调则携带efunOrderId
					Bundle bundle = new Bundle();
					bundle.putString("efunOrderId", walletBean.getEfunOrderId());
					if (walletBean instanceof EfunWalletBean) {
						//行为追踪开始
						EfunWalletBean bean = (EfunWalletBean) walletBean;
						EfunPayUtil.facebookPurchaseTrack(activity, bean.getSkuId(), bean.getSkuPrice());
						EfunPayUtil.appsflyerPurchaseTrack(activity, bean.getSkuId(), bean.getSkuPrice());
						EfunPayUtil.adjustPurchaseTrack(activity, bean.getSkuPrice());
						EfunPayUtil.madhousePurchaseTrack(activity, bean.getSkuId(), bean.getSkuPrice());
						//行为追踪结束
					}
					// Both outcomes null-check the caller's callback, so an entity without one
					// still completes silently.
					if (entity.getEfunPayCallBack() != null) {
						entity.getEfunPayCallBack().onPaySuccess(bundle);
					}
				} else {
					if (entity.getEfunPayCallBack() != null) {
						entity.getEfunPayCallBack().onPayFailure(null);
					}
				}
			}
		});
		
		Intent intent = intent1;
		// With no intent supplied, the target is the entity's class if it is set, otherwise
		// BillingActivity.
		if (intent == null) {
			Class clz = null;
			if (entity.getClz() == null) {
				clz = BillingActivity.class;
				EfunLogUtil.logI("efun", "当前储值接口为google储值，Class为：" + clz);
			} else {
				clz = entity.getClz();
				EfunLogUtil.logI("efun", "当前储值接口为google储值，Class为：" + clz);
			}
			intent = new Intent(activity, clz);
		}
		// Intent.putExtra accepts only serializable or parcelable objects here, so EfunPayEntity
		// must be one of them for the activity to read it back.
		intent.putExtra("efunPayEntity", entity);
		activity.startActivity(intent);
	}
}
