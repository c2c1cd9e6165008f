/*
 * Wraps a single Address reference, stored as given; it does not extend BaseEvent, so it has no
 * success flag.
 */
package com.mivavia.event.mall;

import com.mivavia.model.mall.Address;

public class UpdataChooseAddressEvent {

    private Address address;

    public UpdataChooseAddressEvent(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
