/*
 * Holds the server root and every request address derived from it, plus mutable constants that
 * other code overwrites while the app runs. The static block runs setRequestURL(1) when the class
 * loads, so all addresses are set before first use.
 */
package com.mivavia.util;

import java.math.BigDecimal;

/**
 * 地址与常量。服务器根地址来自系统属性 lovediscount.server（以 "/" 结尾，默认 http://localhost:8080/），
 * 开发环境取 lovediscount.server.dev（默认同上）；所有地址都由根地址得出，setRequestURL 切换后重新计算。
 */
public class Marco {

    public static final String SERVER_PROPERTY = "lovediscount.server";
    public static final String SERVER_DEV_PROPERTY = "lovediscount.server.dev";
    private static final String DEFAULT_SERVER = "http://localhost:8080/";

    public static String BASE_USER_URL;
    public static String BASE_SHOP_URL;
    /** 版本检查与服务器设置 */
    public static String API_VERSION;
    public static String API_PDDTYPE;
    public static String API_JDTYPE;
    /** H5页面、分享页、支付页域名；SplashActivity 用服务器下发的值覆盖前两个 */
    public static String API_H5_SHOP;
    public static String API_SHARE;
    public static String API_WECHAT;

    /** 各平台订单找回地址，由 SplashActivity 按服务器设置写入 */
    public static String ORDER_TB = "";
    public static String ORDER_PDD = "";
    public static String ORDER_JD = "";
    /** 淘宝分享方式，服务器下发："0" 时二维码直接放口令文字，否则放分享页地址 */
    public static String TBSHARETYPE = "";
    /** 按用户等级的奖励比例（百分比），服务器下发四个时覆盖 */
    public static BigDecimal[] cashs = {new BigDecimal("20"), new BigDecimal("15"), new BigDecimal("10"), new BigDecimal("5")};
    public static boolean isGoldSeller;

    /** 签名接口的应用标识与 HmacMD5 密钥 */
    public static String applicationId = "android";
    public static String encrypt_key = "lovediscount";
    /** 穿山甲签到激励视频广告位、推啊广告位 */
    public static String CSJSIGNCODE = "945000000";
    public static int TUIA = 300000;

    static {
        setRequestURL(1);
    }

    /**
     * @param environment 0 开发环境，1 生产环境
     */
    public static void setRequestURL(int environment) {
        // The production root is the system property if set, otherwise the built-in default.
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (environment == 0) {
            // Development mode replaces the root only if its own property is set, and otherwise
            // keeps the production value; any environment other than 0 is treated as production.
            server = System.getProperty(SERVER_DEV_PROPERTY, server);
        }
        // A missing trailing slash is added, so "host:9000" and "host:9000/" both give, for
        // example, "host:9000/app/version".
        String root = server.endsWith("/") ? server : server + "/";
        BASE_USER_URL = root;
        BASE_SHOP_URL = root;
        API_VERSION = root + "app/version";
        API_PDDTYPE = root + "pdd/category";
        API_JDTYPE = root + "jd/category";
        // Every call rewrites all eight addresses, including API_H5_SHOP and API_SHARE, so
        // server-supplied values for those must be applied again after any switch.
        API_H5_SHOP = root + "h5/";
        API_SHARE = root + "share/";
        API_WECHAT = root + "wechat/";
    }
}
