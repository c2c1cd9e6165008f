/*
 * Process-wide singleton; each BaseRequestUtil instance keeps its own proxy cache, so shop proxies
 * are stored apart from those of other APIs.
 */
package com.mivavia.http;

import com.mivavia.util.Marco;

/**
 * 商品、商城接口，基地址 Marco.BASE_SHOP_URL
 */
public class ShopCommonAPI extends BaseRequestUtil {

    private static final ShopCommonAPI INSTANCE = new ShopCommonAPI();

    private ShopCommonAPI() {
    }

    public static ShopCommonAPI getInstance() {
        return INSTANCE;
    }

    public <T> T getProxy(Class<T> service) {
        return getProxy(Marco.BASE_SHOP_URL, service);
    }
}
