/*
 * Stand-in for the publisher's BluePay module (South-East Asian carrier and card payments), a pay
 * type no job of this build reaches. Billing answers unpaid.
 */
package com.talnora.pay.bluepay;

import android.app.Activity;

import com.talnora.pay.bluepay.callback.EfunPayParamCallback;
import com.talnora.pay.bluepay.utils.BluePayConstants;

public class EfunBluePayEntrance {
    private static EfunBluePayEntrance instance;

    public static EfunBluePayEntrance getInstance() {
        if (instance == null) {
            instance = new EfunBluePayEntrance();
        }
        return instance;
    }

    public void init(Activity activity) {
    }

    public void blueExit() {
    }

    public void bluePay(Activity activity, BluePayConstants.PayType payType, String userId, String gameCode,
                        String serverCode, String roleId, String roleLevel, String remark, String payStone,
                        String moneyType, int price, String productName, EfunPayParamCallback callback) {
        callback.onfinishfailPay();
    }
}
