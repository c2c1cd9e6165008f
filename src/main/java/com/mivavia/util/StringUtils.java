/*
 * Static string helpers for phone numbers, decimal formatting, HmacMD5 signing, URL encoding and
 * the system clipboard. The clipboard methods use the application context and record the app's own
 * copies in MyApplication.oldCopyStr.
 */
package com.mivavia.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.mivavia.lovediscount.MyApplication;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StringUtils {

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobileNO(String mobile) {
        // matches requires the whole string to match, so "12345678901" passes while "013812345678"
        // and null fail.
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * 手机号中间四位打码，如 13812345678 -> 138****5678；不足7位原样返回
     */
    public static String mobileEncrypt(String mobile) {
        if (mobile == null || mobile.length() < 7) return mobile;
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /**
     * 去掉小数末尾多余的0，如 12.50 -> 12.5，3.00 -> 3
     */
    public static String remove0(String number) {
        if (TextUtils.isEmpty(number)) return "";
        // Without a decimal point nothing is stripped, so "100" keeps its zeros, while "10.0"
        // becomes "10".
        if (number.indexOf('.') < 0) return number;
        return number.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /**
     * 保留两位小数（四舍五入）
     */
    public static double formatDouble(double value) {
        // String.valueOf gives the shortest decimal form, so 2.675 rounds up to 2.68; a BigDecimal
        // built straight from the double would see 2.67499... and give 2.67. NaN or an infinity
        // makes BigDecimal throw NumberFormatException.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * HmacMD5 签名，小写十六进制
     */
    public static String getHmacMd5Str(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                // Masking with 0xff keeps negative bytes positive, so each of the 16 MAC bytes
                // gives exactly two hex digits, 32 characters in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a null data or key, surfaces as an unchecked
            // IllegalStateException.
            throw new IllegalStateException("HmacMD5", e);
        }
    }

    /**
     * 经 UTF-8 重新编码（无法编码的字符变为 ?），生成二维码前使用
     */
    public static String toUtf8(String str) {
        return str == null ? null : new String(str.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }

    /**
     * URL 编码（UTF-8，空格为 %20）
     */
    public static String urlEscape(String str) {
        try {
            // URLEncoder writes spaces as "+" and a literal plus as "%2B", so this replace changes
            // only spaces.
            return URLEncoder.encode(str, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 复制到剪贴板；自己复制的内容回到前台时不再识别
     */
    public static void setTextJqb(String text) {
        clipboard().setPrimaryClip(ClipData.newPlainText("text", text));
        MyApplication.oldCopyStr = text;
    }

    /**
     * 剪贴板文字，没有时为空串
     */
    public static String getClipContent() {
        ClipboardManager cm = clipboard();
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return "";
        // Only the first item is read; coerceToText also turns URI or intent items into text.
        CharSequence text = clip.getItemAt(0).coerceToText(MyApplication.getInstance());
        return text == null ? "" : text.toString();
    }

    public static void clearClipboard() {
        // Puts an empty plain-text clip in place of the current one, so getClipContent then
        // returns "".
        clipboard().setPrimaryClip(ClipData.newPlainText("", ""));
    }
}
