/*
 * Carries nothing beyond the success flag passed to BaseEvent.
 */
package com.mivavia.event.mall;

import com.mivavia.event.BaseEvent;

public class AddOrUpdateAddressEvent extends BaseEvent {

    public AddOrUpdateAddressEvent(boolean isSuccess) {
        super(isSuccess);
    }
}
