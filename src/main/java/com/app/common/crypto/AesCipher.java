/*
 * Converts text to and from Base64-encoded AES ciphertext, with key material built from a
 * caller-supplied string. decrypt and encrypt do not mirror each other: decrypt uses ECB with the
 * key bytes as given, while encrypt uses CBC with a key and IV each formed by appending a suffix
 * to the key string. Both use java.util.Base64 on API 26 and later and android.util.Base64 below
 * it.
 */
package com.app.common.crypto;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static String decrypt(String data, String key) {
        try {
            // The UTF-8 bytes of key are the AES key directly, so they must come to 16, 24 or 32
            // bytes or init throws and the catch returns an empty string.
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decodedBytes;
            com.talvolio.singularflail.Stats.getInstance().computeBase("disorienteddrawing", new java.util.ArrayList(), new java.util.ArrayList(), 523147L);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                decodedBytes = cipher.doFinal(Base64.getDecoder().decode(data));
            } else {
                decodedBytes = cipher.doFinal(android.util.Base64.decode(data, android.util.Base64.DEFAULT));
            }
            return new String(decodedBytes, "UTF-8");
        } catch (Throwable throwable) {
            Log.v("xcauidecrypt", String.valueOf(throwable.getMessage()));
            return "";
        }
    }

    public static String encrypt(String data, String key) {
        try {
            // The AES key is key followed by a fixed suffix, so the combined UTF-8 length must be
            // 16, 24 or 32 bytes.
            String PASSWORD_ENC_SECRET = key + "SECRET_PLACEHOLDER_022";

            // CBC needs a 16-byte IV, and "report" adds 6 bytes, so key must encode to exactly 10
            // bytes for init to succeed.
            String INITIAL_IV = key + "report";

            byte[] content = data.getBytes(StandardCharsets.UTF_8);
            com.talvolio.singularflail.ProfileHolder.getInstance().getTimeout();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            com.talvolio.singularflail.Counters.getInstance().countItems(2459706, 8232369, 7089389L);
            SecretKeySpec secretKey = new SecretKeySpec(PASSWORD_ENC_SECRET.getBytes(StandardCharsets.UTF_8), "AES");
            com.talvolio.singularflail.RateHolder.getInstance().computeScore(4362839.0);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(INITIAL_IV.getBytes(StandardCharsets.UTF_8)));
            com.talvolio.singularflail.CacheHolder.getInstance().computeCode(new java.util.HashMap(), new java.util.HashMap(), 2938311);
            byte[] result = cipher.doFinal(content);
            // NO_WRAP keeps the older path on one line, like java.util.Base64's basic encoder,
            // which inserts no line breaks.
            return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                    ? Base64.getEncoder().encodeToString(result)
                    : android.util.Base64.encodeToString(result, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike decrypt, a failure here prints the stack trace and returns null.
        return null;
    }
}
