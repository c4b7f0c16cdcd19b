/*
 * Stand-in for the publisher's Amazon pay module: one Amazon order.
 */
package com.talnora.amazon.pay.bean;

public class EAmazonOrderBean {
    public EAmazonOrderBean(String userId, String gameCode, String serverCode, String roleLevel, String roleId,
                            String payMoney, String payStone, String currency, String productId, String remark,
                            String language) {
    }
}
