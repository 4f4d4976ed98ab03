/*
 * Static list helpers: a null-tolerant membership test, and copying each order's regId as a string
 * into a list.
 */
package com.wellebex.doctor.order;

import com.wellebex.bridge.response.olt.OltOrderRes;

import java.util.List;

/**
 * 订单列表的小工具
 */
public class OrderUtils {

    public static boolean containsString(String value, List<String> list) {
        return list != null && list.contains(value);
    }

    /** 把订单 id(regId)以字符串加入 orderIds */
    public static void collectOrderIds(List<OltOrderRes> orders, List<String> orderIds) {
        for (OltOrderRes order : orders) {
            // Orders with a null regId are skipped, while duplicates and entries already in
            // orderIds are kept.
            if (order.getRegId() != null) {
                orderIds.add(String.valueOf(order.getRegId()));
            }
        }
    }
}
