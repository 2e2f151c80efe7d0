/*
 * Hashes text with MD5 into a hex string.
 */
package com.beltetia.kuaidian.aitucao.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

    /**
     * The MD5 of the UTF-8 bytes of text as 32 lower case hex digits.
     */
    public static String digest(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff gives the byte's unsigned value from 0 to 255, and %02x pads it to two
                // digits, so 10 becomes 0a.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
