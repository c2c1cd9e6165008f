/*
 * Process-wide singleton; each BaseRequestUtil instance keeps its own proxy cache, so user proxies
 * are stored apart from those of other APIs.
 */
package com.mivavia.http;

import com.mivavia.util.Marco;

/**
 * 用户接口，基地址 Marco.BASE_USER_URL
 */
public class UserCommonAPI extends BaseRequestUtil {

    private static final UserCommonAPI INSTANCE = new UserCommonAPI();

    private UserCommonAPI() {
    }

    public static UserCommonAPI getInstance() {
        return INSTANCE;
    }

    public <T> T getProxy(Class<T> service) {
        return getProxy(Marco.BASE_USER_URL, service);
    }
}
