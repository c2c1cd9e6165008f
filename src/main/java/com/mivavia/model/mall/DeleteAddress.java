/*
 * Carries one address id, which only the constructor sets.
 */
package com.mivavia.model.mall;

public class DeleteAddress {

    public DeleteAddress(String addressId){
        this.addressId = addressId;
    }

    /**
     * addressId : string
     */

    private String addressId;

}
