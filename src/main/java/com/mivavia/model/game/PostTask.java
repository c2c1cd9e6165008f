package com.mivavia.model.game;

/**
 * Wraps one int taskId set at construction, with no getter or setter.
 */
public class PostTask {

    private int taskId;

    public PostTask(int taskId) {
        this.taskId = taskId;
    }

}
