/*
 * Holds one process-wide status number in an eagerly created singleton; a new process starts at -1
 * until setAppStatus changes it.
 */
package com.mivavia.util;

/**
 * 应用状态：新进程为 -1（被系统回收后重建），SplashActivity 完成启动后设为 1。
 */
public class AppStatusManager {

    private static final AppStatusManager INSTANCE = new AppStatusManager();
    /**
     * volatile, so a value written on one thread is seen by reads on any other.
     */
    private volatile int appStatus = -1;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
