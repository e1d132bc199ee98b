/*
 * Carries one requested action on an order as an int operate code, optionally with an int index.
 * The constants list the operate codes from 1 to 10.
 */
package com.dortatec.hb.mode.bean;

public class OrderOperateEvent {

    public static final int O_PAY_ORDER = 1;//支付
    public static final int O_REMIND_EXPRESS = 2;//提醒发货
    public static final int O_CONFIRM_RECEIVE = 3;//确认收货
    public static final int O_SCAN_LOGISTICS = 4;//查看物流
    public static final int O_CANCEL_ORDER = 5;//取消订单
    public static final int O_DEL_ORDER = 6;//删除订单
    public static final int O_MODIFY_PRICE = 7;//修改价格
    public static final int O_PRINT_ORDER = 8;//打印订单
    public static final int O_REPRINT_ORDER = 9;//重新打印
    public static final int O_DELIVERY = 10;//配送

    /**
     * index stays 0 when the one-argument constructor is used, so 0 cannot tell a missing index
     * from the first position.
     */
    private int index;
    /**
     * operate is not checked against the O_ constants; any int is stored.
     */
    private int operate;

    public OrderOperateEvent(int operate) {
        this.operate = operate;
    }

    public OrderOperateEvent(int index, int operate) {
        this.index = index;
        this.operate = operate;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    @Override
    public String toString() {
        return "OrderOperateEvent{" +
                "index=" + index +
                ", operate=" + operate +
                '}';
    }
}
