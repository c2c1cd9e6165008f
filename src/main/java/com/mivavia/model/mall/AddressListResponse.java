package com.mivavia.model.mall;

import java.util.List;

/**
 * The user's delivery addresses (Goods/address).
 */
public class AddressListResponse {
    private List<Address> address;

    public List<Address> getAddress() {
        return address;
    }
}
