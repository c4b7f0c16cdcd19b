/*
 * Stand-in for the publisher's Google billing module (Google Play in-app billing behind the
 * publisher's order server). No store is reached: a purchase is unpaid unless a test has called
 * setPaidPrice, and every order it sees is kept in orders so a test can read it.
 */
package com.talnora.googlepay;

import android.app.Activity;
import android.content.Context;

import com.talnora.googlepay.bean.EfunBaseWalletBean;
import com.talnora.googlepay.bean.EfunWalletBean;
import com.talnora.googlepay.callback.CheckPayCallback;
import com.talnora.interfaces.feature.pay.impl.CheckPayResult;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

import java.util.ArrayList;
import java.util.List;

public class EfunGooglePay {
    /** Every order a purchase was asked for, oldest first. */
    public static final List<EfunPayEntity> orders = new ArrayList<EfunPayEntity>();

    private static String paidPrice;

    /**
     * Test hook: from now on purchases are paid at this price (e.g. "0.99"); null makes them unpaid
     * again.
     */
    public static void setPaidPrice(String price) {
        paidPrice = price;
    }

    public static void setUpGooglePay(Context context, String userId, String gameCode, String serverCode,
                                      String roleId, String roleName, String roleLevel) {
    }

    /** Buys the entity's product; paid purchases are consumed at once. */
    public static EfunBaseWalletBean purchase(EfunPayEntity entity) {
        orders.add(entity);
        if (paidPrice == null) {
            return new EfunBaseWalletBean(false, null);
        }
        String efunOrderId = "efun" + orders.size() + "-" + entity.getRemark();
        return new EfunWalletBean(true, efunOrderId, entity.getProductId(), paidPrice);
    }

    /** Every paid purchase was consumed when it finished, so no order is ever left over. */
    public static void checkGooglePayOrders(Activity activity, String userId, String gameCode, String serverCode,
                                            String roleId, String roleName, String roleLevel,
                                            CheckPayCallback callback) {
        callback.checkResult(CheckPayResult.no_orders);
    }
}
