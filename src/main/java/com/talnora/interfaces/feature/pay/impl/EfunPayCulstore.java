/*
 * Opens the Korean store pay screen for an EfunPayEntity, optionally after a confirmation dialog.
 * When EfunPayUtil.isShowPayDialog is true, pay looks up the product's configured items and shows
 * the gifts pay dialog with amount, stone count and icon. It opens the pay activity only when the
 * dialog is confirmed. Otherwise it opens the activity directly, and startPayActivity builds the
 * Intent with the order extras and launches it.
 */
package com.talnora.interfaces.feature.pay.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.gifts.pay.callback.EfunPayDialogCallback;
import com.talnora.gifts.pay.entrance.EfunGiftsEntrence;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.pay.EfunPayUtil;
import com.talnora.interfaces.feature.pay.IEfunPay;
import com.talnora.os.sdk.google.EfunCultruePayKRActivity;
import com.talnora.sdk.entrance.entity.EfunCheckPayOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

public class EfunPayCulstore extends EfunBaseProduct implements IEfunPay {



	@Override
	public void pay(final Activity activity, final EfunPayEntity entity) {
		if(EfunPayUtil.isShowPayDialog(activity)){
			// The item config for this product is read from the "efun_payItemIds" resource list
			// through EfunPayUtil.
			String[] payItemIds = EfunPayUtil.getPayItemKr(activity, entity.getProductId(), "efun_payItemIds");
			/**
			 * 至少需要三个值，
			 * [0]、[1]:传给储值对话框
			 * [2]:商品icon的drawable名称
			 * **/
			if(payItemIds != null){
				// An array shorter than PAY_CONFIG_ARRAY_LENGTH_KR is logged element by element
				// and then abandoned without calling the pay callback. A null array likewise does
				// nothing at all.
				if(payItemIds.length < EfunPayUtil.PAY_CONFIG_ARRAY_LENGTH_KR){
					EfunLogUtil.logE("efun", "储值品项所需要的数据不足,储值项元素数组长度为:"+payItemIds.length);
					for(String i : payItemIds)
						EfunLogUtil.logE("efun", i+"");
					return;
				}
				// The icon resource id is resolved from the drawable name stored at
				// INDEX_PIC_RES_ID.
				final int resId = EfunResourceUtil.findDrawableIdByName(activity, payItemIds[EfunPayUtil.INDEX_PIC_RES_ID]);
				EfunGiftsEntrence.getEntrence().efunStarPayDialog(activity,
						payItemIds[EfunPayUtil.INDEX_PAY_MONEY], payItemIds[EfunPayUtil.INDEX_PAY_STONE], resId, -1, new EfunPayDialogCallback() {
							@Override
							public void onSuccess() {
								startPayActivity(activity, entity);
							}
							@Override
							public void onCancle() {
								// Cancelling the dialog is reported as a failure with null, and
								// the call is guarded because the callback may be unset.
								if(entity.getEfunPayCallBack()!=null)
									entity.getEfunPayCallBack().onPayFailure(null);
							}
						});
			}
		}else{
			startPayActivity(activity, entity);
		}
	}


	@Override
	public void checkPayOrderPurchase(Activity activity,
			EfunCheckPayOrdersEntity entity) {

	}
	
	/**
	 * 显示储值界面
	 */
	private void startPayActivity(final Activity activity, final EfunPayEntity entity){
		Class clz = null;
		// A class set on the entity replaces the default EfunCultruePayKRActivity, and both
		// branches log the same message.
		if(entity.getClz() == null){
			clz = EfunCultruePayKRActivity.class;
			EfunLogUtil.logI("efun", "当前储值接口为Cal储值，Class为："+clz);
		}else{
			clz = entity.getClz();
			EfunLogUtil.logI("efun", "当前储值接口为Cal储值，Class为："+clz);
		}
		Intent intent = new Intent(activity, clz);
		// FLAG_ACTIVITY_SINGLE_TOP reuses the pay activity if it is already on top instead of
		// stacking a second copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		Bundle bundle = new Bundle();
		bundle.putString("userId", entity.getUserId());
		// The "creditId" and "roleId" extras both carry the role id.
		bundle.putString("creditId", entity.getRoleId());
		bundle.putString("serverCode", entity.getServerCode());
		bundle.putString("remark", entity.getRemark());
		bundle.putString("roleId", entity.getRoleId());
		bundle.putString("level", entity.getRoleLevel());
		bundle.putString("skuPayId", entity.getProductId());
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
