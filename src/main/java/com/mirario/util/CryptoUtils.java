package com.mirario.util;

/**
 * 密码加密：可见 ASCII 字符循环移位 47 位（ROT47），同一输入总得到同一结果；
 * 加密两次得到原文，自动登录据此由保存的密文得到登录密码
 */
public class CryptoUtils {

    public static String encrypt(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 33 && chars[i] <= 126) {
                chars[i] = (char) (33 + (chars[i] + 14) % 94);
            }
        }
        return new String(chars);
    }
}
