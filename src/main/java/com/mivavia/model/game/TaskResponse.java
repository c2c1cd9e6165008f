/*
 * Gson model of the task list. Each task carries its id, remark, score reward, progress count,
 * target count and a status flag.
 */
package com.mivavia.model.game;

import java.util.List;

/**
 * Tasks of the task center (Task); the growth task has taskId 1.
 */
public class TaskResponse {
    /**
     * Null when the JSON has no tasks field.
     */
    private List<TasksBean> tasks;

    public List<TasksBean> getTasks() {
        return tasks;
    }

    public static class TasksBean {
        private int taskId;
        private String remark;
        private int score;
        /**
         * Progress toward maxTimes; e.g. times 3 with maxTimes 3 and status 0 means the reward can
         * be claimed but has not been.
         */
        private int times;
        private int maxTimes;
        /**
         * 0 unfinished (reward claimable once times reaches maxTimes), 1 done.
         */
        private int status;

        public int getTaskId() {
            return taskId;
        }

        public String getRemark() {
            return remark;
        }

        public int getScore() {
            return score;
        }

        public int getTimes() {
            return times;
        }

        public int getMaxTimes() {
            return maxTimes;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter, so status is the one field that can be changed on the device without a
         * new response.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
