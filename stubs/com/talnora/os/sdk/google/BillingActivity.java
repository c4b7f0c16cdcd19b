/*
 * Stand-in for the publisher's Google billing page. It buys the "efunPayEntity" it was started with
 * through the EfunGooglePay stand-in, tells the wallet listeners the result, and finishes with
 * RESULT_OK (paid) or RESULT_CANCELED (unpaid) and the order id.
 */
package com.talnora.os.sdk.google;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talnora.googlepay.EfunGooglePay;
import com.talnora.googlepay.bean.EfunBaseWalletBean;
import com.talnora.googlepay.callback.EfunWalletService;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

public class BillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EfunPayEntity entity = (EfunPayEntity) getIntent().getSerializableExtra("efunPayEntity");
        EfunBaseWalletBean walletBean = EfunGooglePay.purchase(entity);
        setResult(walletBean.isPurchaseSuccess() ? RESULT_OK : RESULT_CANCELED,
                new Intent().putExtra("efunOrderId", walletBean.getEfunOrderId()));
        finish();
        EfunWalletService.getInstance().walletResult(walletBean);
    }
}
