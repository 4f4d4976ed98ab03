/*
 * Keeps one row per order in the default database to remember that the order's service notice was
 * shown. getOrderNotice looks the row up by orderId, and saveOrderNotice inserts a row only when
 * that lookup finds none. Database errors are logged and treated the same as having no row.
 */
package com.wellebex.onlinetreat.message2;

import com.wellebex.app.AppManager;
import com.wellebex.core.db.sqlite.Selector;
import com.wellebex.onlinetreat.entity.db.OrderNoticeDBRes;

/**
 * 本地记录哪些订单已看过服务通告，每个订单只提示一次。
 */
public class OrderNoticeDbHelper {

    /** 该订单的通告记录，未记录过时为null */
    public static OrderNoticeDBRes getOrderNotice(Long orderId) {
        try {
            Selector selector = Selector.from(OrderNoticeDBRes.class);
            selector.where("orderId", "=", orderId);
            return AppManager.getInstance().getDefaultDb().findFirst(selector);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
            return null;
        }
    }

    public static void saveOrderNotice(long orderId) {
        if (getOrderNotice(orderId) != null) {
            return;
        }
        OrderNoticeDBRes notice = new OrderNoticeDBRes();
        notice.setOrderId(orderId);
        try {
            AppManager.getInstance().getDefaultDb().save(notice);
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
    }
}
