/*
 * Encrypts a string in the mode the class comment names, with a key built from the class constant,
 * and returns Base64 text.
 */
package com.beltetia.kuaidian.aitucao.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 下单参数的 DES 加密（DES/ECB/PKCS5Padding，结果为 Base64）
 */
public class DESUtil {
    private static final String KEY = "aitucao8";

    public static String encryptDES(String encryptString) {
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generateSecret(new DESKeySpec(KEY.getBytes("UTF-8"))));
            byte[] encryptedData = cipher.doFinal(encryptString.getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 output on a single line.
            return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
