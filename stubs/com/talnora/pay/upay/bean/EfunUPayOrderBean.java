/*
 * Stand-in for the publisher's UPay module: one UPay order.
 */
package com.talnora.pay.upay.bean;

public class EfunUPayOrderBean {
    public EfunUPayOrderBean(String userId, String gameCode, String serverCode, String roleLevel, String roleId,
                             String payMoney, String payStone, String country, String cardType, String remark) {
    }
}
