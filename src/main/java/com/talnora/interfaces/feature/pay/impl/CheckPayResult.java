/*
 * Outcomes of an unconsumed-order check: none, query failed, consume failed, consumed.
 */
package com.talnora.interfaces.feature.pay.impl;

/**
 * 未消费订单的查询结果
 */
public enum CheckPayResult {
    no_orders,
    query_failed,
    consume_failed,
    consumed
}
