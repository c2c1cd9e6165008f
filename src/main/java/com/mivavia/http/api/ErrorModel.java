/*
 * Gson target for an error body; a field that is missing from the JSON stays null.
 */
package com.mivavia.http.api;

/**
 * 400 响应体：{"errorCode": "...", "message": "..."}。errorCode 是服务器的错误名（如 InvalidPassword、ExpireCode）。
 */
public class ErrorModel {

    private String errorCode;
    private String message;

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
