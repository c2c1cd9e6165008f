/*
 * Carries a success flag and, optionally, the Address it concerns.
 */
package com.mivavia.event.mall;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.mall.Address;

public class DeleteAddressEvent extends BaseEvent {

    public DeleteAddressEvent(boolean isSuccess) {
        super(isSuccess);
    }

    /**
     * Public field that is also returned by getAddress; it is null when the event is built with
     * the one-argument constructor.
     */
    public Address address;

    public DeleteAddressEvent(boolean isSuccess, Address address) {
        super(isSuccess);
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
