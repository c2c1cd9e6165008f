/*
 * Wraps two private SharedPreferences files: general settings with string, int and boolean access,
 * and user data that holds only strings. Every write uses commit, so the value is on disk before
 * the call returns and the calling thread waits for it.
 */
package com.mivavia.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivavia.lovediscount.MyApplication;

/**
 * 本地存储：通用设置一份，用户数据一份（退出登录时整份清空）。
 */
public class AppSharedPreferences {

    private static final String GENERAL = "love_discount";
    private static final String USER = "love_discount_user";

    /**
     * The file is looked up on every call, so MyApplication.getInstance must already be set
     * whenever any method here runs.
     */
    private static SharedPreferences store(String name) {
        return MyApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return store(GENERAL).getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return store(GENERAL).getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return store(GENERAL).getBoolean(key, defValue);
    }

    public static void save(String key, String value) {
        store(GENERAL).edit().putString(key, value).commit();
    }

    public static void save(String key, int value) {
        store(GENERAL).edit().putInt(key, value).commit();
    }

    public static void save(String key, boolean value) {
        store(GENERAL).edit().putBoolean(key, value).commit();
    }

    /**
     * Only the general file is cleared; user data stays until clearAllUser.
     */
    public static void clearAll() {
        store(GENERAL).edit().clear().commit();
    }

    /**
     * The user file has only string reads; an absent key gives defValue.
     */
    public static String getUserString(String key, String defValue) {
        return store(USER).getString(key, defValue);
    }

    public static void saveUser(String key, String value) {
        store(USER).edit().putString(key, value).commit();
    }

    /** 数字也按字符串保存，getUserString 可读出 */
    public static void saveUser(String key, int value) {
        saveUser(key, String.valueOf(value));
    }

    public static void removeUser(String key) {
        store(USER).edit().remove(key).commit();
    }

    public static void clearAllUser() {
        store(USER).edit().clear().commit();
    }
}
