/*
 * Carries one order id, which only the constructor sets.
 */
package com.mivavia.model.mall;

public class ConfirmGoods {

    /**
     * orderId : string
     */
    private String orderId;

    public ConfirmGoods(String orderId){
        this.orderId = orderId;
    }


}
