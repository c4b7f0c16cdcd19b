/*
 * Starts a Samsung store payment. pay creates a new SDK instance, attaches a callback, builds an
 * order bean from the entity and starts the payment. The callback forwards payment parameters to
 * SDKDataManager.submitThirdPay. It reports success as onPaySuccess(null) and both failure and
 * cancel as onPayFailure(null), each behind a null check of the caller's callback.
 */
package com.talnora.interfaces.feature.pay.impl;

import android.app.Activity;
import android.content.Intent;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.pay.IEfunPay;
import com.talnora.pay.samsung.bean.EfunSamsungOrderBean;
import com.talnora.pay.samsung.impl.EfunSamsungSdkImpl;
import com.talnora.pay.third.callback.EfunPayParamCallback;
import com.talnora.sdk.entrance.entity.EfunCheckPayOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdkdata.entrance.SDKDataManager;

/**
 * 三星储值
 *
 */
public class EfunPaySams extends EfunBaseProduct implements IEfunPay{

	@Override
	public void pay(final Activity activity, final EfunPayEntity entity) {
        EfunSamsungSdkImpl efunSamsungSdk = new EfunSamsungSdkImpl();
        // The callback is set before startEfunPay, so every result of this payment goes through
        // it. A fresh instance per call keeps one payment's callback from being reused by another.
        efunSamsungSdk.setEfunPayParamCallback(new EfunPayParamCallback() {
            @Override
            public void payParamCallback(String code, String msg, String platform) {
                EfunLogUtil.logD("code:" + code + "\n msg:" + msg + "\n platform:" + platform);
                // Submission happens inside the callback, using the entity captured from this pay
                // call.
                SDKDataManager.getInstance().submitThirdPay(activity, entity, code, msg, platform);
            }

            @Override
            public void onfinishSuccessPay(String result) {
                if (entity.getEfunPayCallBack() != null) {
                    entity.getEfunPayCallBack().onPaySuccess(null);
                }
            }

            @Override
            public void onfinishfailPay() {
                if (entity.getEfunPayCallBack() != null) {
                    entity.getEfunPayCallBack().onPayFailure(null);
                }
            }

            @Override
            public void onCancel() {
                // A user cancel is indistinguishable from a failure for the caller.
                if (entity.getEfunPayCallBack() != null) {
                    entity.getEfunPayCallBack().onPayFailure(null);
                }
            }
        });
        // The currency is fixed to "USD", and no pay money is passed; the item is identified only
        // by its product id.
        EfunSamsungOrderBean samsungOrderBean = new EfunSamsungOrderBean(entity.getUserId(),
                entity.getServerCode(), entity.getRoleId(), entity.getRoleLevel(), entity.getProductId(), "USD",
                EfunResConfiguration.getGameCode(activity), entity.getRemark());
        EfunLogUtil.logD("" + samsungOrderBean.toString());
        efunSamsungSdk.startEfunPay(activity, samsungOrderBean);

	}

	@Override
	public void checkPayOrderPurchase(Activity activity, EfunCheckPayOrdersEntity entity) {
		//当前模式不需要该方法
	}

	/**
	 * Nothing is done with activity results, so the Samsung SDK receives no forwarded results from
	 * here.
	 */
	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

}
