/*
 * Maps known server error codes to user-facing Chinese messages, passing others through unchanged.
 */
package com.mivavia.http.proxy;

public class ErrorMessageUtil {

	//返回错误结果替换
	public static String replaceErrorMessage(String message) {
		switch (message) {
			case "invalid_username_or_password":
				message = "用户名或密码错误";
				break;
		}
		return message;
	}

}
