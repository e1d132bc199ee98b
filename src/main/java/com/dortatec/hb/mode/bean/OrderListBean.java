/*
 * Nests the page of orders one level down: the response's data field is an OrderListInfo, whose
 * records list holds the OrderData entries.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * Response wrapper for a page of orders.
 */
public class OrderListBean extends BaseBean {
    /**
     * Reach individual orders through getData().getRecords(); either step returns null if it was
     * never set, so check both before iterating.
     */
    private OrderListInfo data;

    public OrderListInfo getData() {
        return data;
    }

    public void setData(OrderListInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OrderListBean{" +
                "data=" + data +
                '}';
    }

    /**
     * One page of orders.
     */
    public static class OrderListInfo {
        private List<OrderData> records;

        public List<OrderData> getRecords() {
            return records;
        }

        public void setRecords(List<OrderData> records) {
            this.records = records;
        }

        @Override
        public String toString() {
            return "OrderListInfo{" +
                    "records=" + records +
                    '}';
        }
    }
}
