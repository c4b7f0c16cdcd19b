/*
 * Starts a web-wallet payment by copying the player's user, role, server, level and remark fields,
 * the channel pay-from value and the SDK language into a WebOrderBean. The bean and an Intent
 * aimed at EfunWebClient then go to EfunPayUtil.startGWWallet. Completion comes back through a
 * listener registered on the GuanWangFinishCallback singleton, which reports success to the pay
 * entity's callback. Order checking does nothing for this channel.
 */
package com.talnora.interfaces.feature.pay.impl;

import android.app.Activity;
import android.content.Intent;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.googlepay.bean.WebOrderBean;
import com.talnora.googlepay.efuntask.EfunPayUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.pay.IEfunPay;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.os.sdk.callback.GuanWangFinishCallback;
import com.talnora.os.sdk.google.EfunWebClient;
import com.talnora.sdk.entrance.entity.EfunCheckPayOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

/**
 *第三方支付平台充值
 */
public class EfunPayThirdPlatform extends EfunBaseProduct implements IEfunPay {

    /**
     * 关网支付，跳转到关网充值界面
     * @param act Activity
     */
    @Override
    public void pay(final Activity act, final EfunPayEntity entity) {
        // The Intent only names the EfunWebClient screen; startGWWallet receives it together with
        // the order bean.
        Intent intent = new Intent(act,EfunWebClient.class);
        String payfrom = EfunConfigUtil.getChannelPayFrom(act);
        //关网 回调函数
        GuanWangFinishCallback.getInstance().setGuanWangFinishListener(new GuanWangFinishCallback.GuanWangFinishListener() {
            @Override
            public void onFinish() {
                // Any finish of the web page is reported as success, with a null bundle and no
                // order id.
                entity.getEfunPayCallBack().onPaySuccess(null);
            }
        });
        WebOrderBean bean = new WebOrderBean();
        bean.setUserId(entity.getUserId());
        // The bean's credit id is filled from the role id.
        bean.setCreditId(entity.getRoleId());
        bean.setServerCode(entity.getServerCode());
        bean.setEfunRole(entity.getRoleName());
        bean.setEfunLevel(entity.getRoleLevel());
        bean.setPayFrom(payfrom);
        bean.setRemark(entity.getRemark());
        bean.setLanguage(EfunResConfiguration.getSDKLanguage(act));
        // The finish listener is registered above, before this call, so it is already in place
        // once the web page can finish.
        EfunPayUtil.startGWWallet(act,bean,intent);
    }

    @Override
    public void checkPayOrderPurchase(Activity act, EfunCheckPayOrdersEntity entity) {

    }
}
