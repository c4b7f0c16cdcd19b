/*
 * Shows the Taiwan in-app purchase "induce" gift page and turns the product the player picks into
 * a purchase. It first clears gift data left in memory, then checks the scene. It builds three
 * callbacks, for page close, network errors and product selection, and hands them to the Taiwan
 * gifts entrance. When a product id comes back, it registers a wallet listener and starts
 * BillingActivity with a pay entity. The purchase outcome then reaches the caller's
 * EfunInduceCallback through that listener.
 */
package com.talnora.interfaces.feature.induce.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunToast;
import com.talnora.gifts.pay.callback.EfunGiftActivityFinishCallback;
import com.talnora.gifts.pay.callback.EfunGiftPaymentCallback;
import com.talnora.gifts.pay.callback.EfunNetworkCallback;
import com.talnora.gifts.pay.entrance.EfunGiftsEntrence;
import com.talnora.gifts.pay.entrance.EfunGiftsTWEntrence;
import com.talnora.googlepay.bean.EfunBaseWalletBean;
import com.talnora.googlepay.callback.EfunWalletListener;
import com.talnora.googlepay.callback.EfunWalletService;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.induce.IEfunInduce;
import com.talnora.os.sdk.google.BillingActivity;
import com.talnora.sdk.callback.EfunInduceCallback;
import com.talnora.sdk.entrance.entity.EfunInduceEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

/**
 * 誘導儲值類
 */

public class EfunInduceTW extends EfunBaseProduct implements IEfunInduce {
    /**
     * Log tag for every message in this class, taken from the simple class name.
     */
    private static final String SDK_TAG = EfunInduceTW.class.getSimpleName();

    @Override
    public void efunShowIapInduceView(final Activity activity, final EfunInduceEntity entity) {

        // 清理掉禮包SDK可能存留在內存中的數據
        EfunGiftsEntrence.getEntrence().efunPayGiftsClear(activity);

        // The caller's callback may be null, so every use below is guarded and the flow still runs
        // without one.
        final EfunInduceCallback callback = entity.getInduceCallback();
        // 誘導儲值場景
        final String induceScene = entity.getInduceScene();

        // A null or empty scene stops here, before any gift page opens, and reports onError to the
        // callback if there is one.
        if (TextUtils.isEmpty(induceScene)) {
            EfunLogUtil.logE(SDK_TAG, "誘導儲值場景[InduceScene]為空");
            if (callback != null) {
                callback.onError("誘導儲值場景[InduceScene]為空");
            }
            return;
        }

        // 禮包頁面被关闭的回调
        EfunGiftActivityFinishCallback finishCallback = new EfunGiftActivityFinishCallback() {
            // Closing the gift page is reported to the caller as onPageClosed, whether or not a
            // purchase happened.
            @Override
            public void onFinish() {
                EfunLogUtil.logD(SDK_TAG, "退出诱导页面");
                if (callback != null) {
                    callback.onPageClosed();
                }
            }
        };

        // 诱导礼包的通讯回调
        EfunNetworkCallback networkCallback = new EfunNetworkCallback() {
            @Override
            public void requestError(String msg) {
                // The raw network message is only logged; the caller always gets the same fixed
                // error text instead.
                EfunLogUtil.logD(SDK_TAG, "诱导EfunNetworkCallback requestError:  " + msg);
                if (callback != null) {
                    callback.onError("網絡請求失敗");
                }
            }

            @Override
            public void beforeRequestInUIThread() {
                EfunLogUtil.logD(SDK_TAG, "诱导EfunNetworkCallback beforeRequestInUIThread");
            }

            @Override
            public void afterRequestInUIThread() {
                EfunLogUtil.logD(SDK_TAG, "诱导EfunNetworkCallback afterRequestInUIThread");
            }
        };

        // 诱导礼包产品选择成功的回调
        EfunGiftPaymentCallback paymentCallback = new EfunGiftPaymentCallback() {

            @Override
            public void onSuccess(String productId) {
                EfunLogUtil.logD(SDK_TAG, "诱导EfunGiftPaymentCallback : " + productId);
                // An empty product id shows a toast and starts no purchase, and the induce
                // callback is not notified.
                if (TextUtils.isEmpty(productId)) {
                    EfunLogUtil.logE(SDK_TAG, "诱导储值获取商品id失败");
                    EfunToast.showS(activity, "獲取商品信息時發生錯誤，請關閉當前頁面");
                    return;
                }
                // The listener is added before BillingActivity starts so that it can receive the
                // purchase result. Each product selection adds another listener. A failed purchase
                // is only logged and is not passed to the callback.
                EfunWalletService.getInstance().addWalletListeners(new EfunWalletListener() {
                    @Override
                    public void efunWallet(EfunBaseWalletBean walletBean) {
                        if (walletBean.isPurchaseSuccess()) {
                            if (callback != null) {
                                callback.onPaySuccess();
                            }
                        } else {
                            EfunLogUtil.logI(SDK_TAG, "诱导储值购买商品失败");
                        }
                    }
                });

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(activity, BillingActivity.class);

                // Carries the induce entity's user, server and role fields plus the selected
                // productId into the payment; the last argument is passed as null.
                EfunPayEntity payEntity = new EfunPayEntity(
                        entity.getUserId(),
                        entity.getServerCode(),
                        entity.getRoleId(),
                        entity.getRoleName(),
                        entity.getRoleLevel(),
                        entity.getRemark(),
                        productId,
                        null
                );
                intent.putExtra("efunPayEntity", payEntity);
                // The fixed activityCode "InducePay" and the scene as payType travel with the pay
                // entity as intent extras.
                intent.putExtra("activityCode", "InducePay");
                intent.putExtra("payType", entity.getInduceScene());

                activity.startActivity(intent);
            }
        };


        // Opens the gift page for this user and scene; the literal 1 is a fixed argument, and the
        // three callbacks above drive everything that follows.
        EfunGiftsTWEntrence.getEntrence().setPayGifts(
                activity,
                entity.getUserId(),
                1, // 默認是1
                entity.getRoleLevel(),
                entity.getInduceScene(),
                paymentCallback,
                networkCallback,
                finishCallback
        );
    }
}
