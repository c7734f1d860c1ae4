/*
 * Carries one order with its dishes in orderin; every value except show and overtake is kept as
 * text, so callers must parse amounts, counts and coordinates themselves. show has the only
 * setter, so a list can flip it per row while the loaded values stay as they are.
 */
package com.rallemex.xinglesong.model;

import java.util.List;

/**
 * An order; show is the row's expanded state in the list.
 */
public class OrderInfo {
    private String id;
    /**
     * Defaults to false, so every row starts collapsed until setShow changes it.
     */
    private boolean show;
    private String shopname;
    private String ordertype;
    private String first_order_id;
    private String sort_number;
    private String ordersongtime;
    private String ordername;
    private String is_olduser;
    /**
     * The only numeric value from the data; a missing entry reads as 0.
     */
    private int overtake;
    private String orderadd;
    private String ordermoney;
    private String ordernote;
    private String total_count;
    private String bill_money;
    private String ordertime;
    private String orderphone;
    /**
     * Shop and delivery coordinates are strings; any distance or map use needs a parse first, and
     * a null or empty value would fail that parse.
     */
    private String shop_lat;
    private String shop_lng;
    private String order_lat;
    private String order_lng;
    /**
     * Without a setter it holds whatever the deserializer put there, possibly null, so callers
     * iterating it should check first.
     */
    private List<OrderinBean> orderin;

    public String getId() {
        return id;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getShopname() {
        return shopname;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public String getFirst_order_id() {
        return first_order_id;
    }

    public String getSort_number() {
        return sort_number;
    }

    public String getOrdersongtime() {
        return ordersongtime;
    }

    public String getOrdername() {
        return ordername;
    }

    public String getIs_olduser() {
        return is_olduser;
    }

    public int getOvertake() {
        return overtake;
    }

    public String getOrderadd() {
        return orderadd;
    }

    public String getOrdermoney() {
        return ordermoney;
    }

    public String getOrdernote() {
        return ordernote;
    }

    public String getTotal_count() {
        return total_count;
    }

    public String getBill_money() {
        return bill_money;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getOrderphone() {
        return orderphone;
    }

    public String getShop_lat() {
        return shop_lat;
    }

    public String getShop_lng() {
        return shop_lng;
    }

    public String getOrder_lat() {
        return order_lat;
    }

    public String getOrder_lng() {
        return order_lng;
    }

    public List<OrderinBean> getOrderin() {
        return orderin;
    }

    /**
     * One dish of the order.
     */
    public static class OrderinBean {
        /**
         * count and price are both text, so a line total needs both parsed before they are
         * multiplied.
         */
        private String name;
        private String count;
        private String price;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getPrice() {
            return price;
        }
    }
}
