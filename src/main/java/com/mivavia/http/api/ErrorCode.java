/*
 * Holds integer status codes as public constants; 400, 401, 402, 403, 406 and 500 fall in the HTTP
 * status range, while 600 and 1000 lie beyond it.
 */
package com.mivavia.http.api;

public class ErrorCode {

    public static final int ERROR_MESSAGE = 400;
    public static final int SERVICE_ERROR = 500;
    public static final int NETWORK_TIMEOUT = 600;
    public static final int OTHER_ERROR = 1000;
    /**
     * TOKEN失效
     */
    public static final int TOKEN_INVALID = 401;
    /**
     * TOKEN被登出
     */
    public static final int TOKEN_LOGOUT = 402;
    /**
     * 淘宝授权错误
     */
    public static final int TB_AUTHORIZATION_ERROR = 403;
    /**
     * 未绑定淘宝账号
     */
    public static final int NO_TB_AUTHORIZATION = 406;
}
