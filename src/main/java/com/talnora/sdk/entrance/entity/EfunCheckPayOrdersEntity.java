/*
 * Builds a pay entity that holds only user and role details, for checking existing orders. The
 * four string constants name the possible outcomes of that check.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.entrance.constant.EfunPayType;

public class EfunCheckPayOrdersEntity extends EfunPayEntity {
    public static final String EFUN_CHECK_PAY_ORDERS_NO_ORDERS = "efun_check_pay_orders_no_orders";
    public static final String EFUN_CHECK_PAY_ORDERS_CONSUMED = "efun_check_pay_orders_consumed";
    public static final String EFUN_CHECK_PAY_ORDERS_CONSUME_FAILED = "efun_check_pay_orders_consume_failed";
    public static final String EFUN_CHECK_PAY_ORDERS_QUERY_FAILED = "efun_check_pay_orders_query_failed";

    /**
     * The three trailing pay parameters of the base are passed as null.
     */
    public EfunCheckPayOrdersEntity(String userId, String serverName, String roleId, String roleName, String roleLevel) {
        super(userId, serverName, roleId,
                roleName, roleLevel, null, null,
                null);
    }

    /**
     * Same as the five-argument constructor, but it also sets a pay type and passes four trailing
     * nulls.
     */
    public EfunCheckPayOrdersEntity(EfunPayType efunPayType, String userId, String serverName, String roleId, String roleName, String roleLevel) {
        super(efunPayType, userId, serverName, roleId,
                roleName, roleLevel, null, null,
                null, null);
    }
}
