/*
 * Describes one order message: an int Type, a buyer display name, an order number and a platform
 * label, the price and score as strings, and a jump URL, goods id and goods type. The field names
 * keep the capitalised keys of the sample, while the accessors follow bean naming.
 */
package com.mivavia.model.system;

public class MessageType {



    /**
     * Type : 0
     * OrderFansName : 示例用户
     * OrderNo : 10000000000-0000
     * OrderType : 京东
     * OrderPrice : 1000
     * OrderScore : 35
     * jump_url : xxxxx
     * goods_id : 1231231
     */

    private int Type;
    /**
     * Bean introspection turns getOrderNo into a property named orderNo, while the field is named
     * OrderNo. Binding by accessors and binding by fields therefore see different names for the
     * same value.
     */
    private String OrderFansName;
    private String OrderNo;
    private String OrderType;
    private String OrderPrice;
    private String OrderScore;
    private String jump_url;
    private String goods_id;


    /**
     * goods_type is a plain string with no default, so getGoods_type returns null until it is set.
     */
    private String goods_type;

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public int getType() {
        return Type;
    }

    /**
     * The lowercase parameter type writes the capitalised field Type. An unset Type reads 0, the
     * same as the sample value, so the two cases cannot be told apart.
     */
    public void setType(int type) {
        this.Type = type;
    }

    public String getOrderFansName() {
        return OrderFansName;
    }

    public void setOrderFansName(String OrderFansName) {
        this.OrderFansName = OrderFansName;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String OrderType) {
        this.OrderType = OrderType;
    }

    public String getOrderPrice() {
        return OrderPrice;
    }

    public void setOrderPrice(String OrderPrice) {
        this.OrderPrice = OrderPrice;
    }

    public String getOrderScore() {
        return OrderScore;
    }

    public void setOrderScore(String OrderScore) {
        this.OrderScore = OrderScore;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
