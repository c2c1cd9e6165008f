/*
 * Carries nothing beyond the success flag handed to BaseEvent.
 */
package com.mivavia.event.mall;

import com.mivavia.event.BaseEvent;

public class ConfirmGoodsEvent extends BaseEvent {

    public ConfirmGoodsEvent(boolean isSuccess) {
        super(isSuccess);
    }
}
