package com.mivavia.event.game;

import com.mivavia.event.BaseEvent;
import com.mivavia.model.game.TaskResponse;

/**
 * Bus event carrying a success flag and, when the first constructor is used, the TaskResponse.
 */
public class TaskResponseEvent extends BaseEvent {
    private TaskResponse response;

    public TaskResponseEvent(boolean success, TaskResponse response) {
        super(success);
        this.response = response;
    }

    /**
     * Used without a response, so getResponse returns null.
     */
    public TaskResponseEvent(boolean success) {
        super(success);
    }

    public TaskResponse getResponse() {
        return response;
    }
}
