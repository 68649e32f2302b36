/*
 * Decrypts Base64 text that was DES-encrypted in CBC mode with PKCS5 padding. The key comes from a
 * string and the IV is fixed. decrypt checks its inputs, builds the key through deriveKey, sets up
 * the cipher, then picks a Base64 decoder by Android API level before running doFinal.
 */
package com.app.common.crypto;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {

	private static final String algorithm = "DES";
	private static final String transformation = "DES/CBC/PKCS5Padding";

	private static final String charsetName = "utf-8";
	/**
	 * DES in CBC mode needs an IV of exactly 8 bytes, and these 8 ASCII characters give 8 bytes in
	 * UTF-8.
	 */
	private static final String ivText = "12345678";
	private double scale = 73448.0;

	public static void main(String[] args) {}

	/**
	 * Null text returns null, but only after the key check, so a short key throws even when text
	 * is null. Any failure while decoding or decrypting prints the stack trace and returns the
	 * input text unchanged rather than throwing.
	 */
	public static String decrypt(String key, String text) {
		if (key == null || key.length() < 8) {
			throw new RuntimeException("\u52a0\u5bc6\u5931\u8d25\uff0ckey\u4e0d\u80fd\u5c0f\u4e8e8\u4f4d");
		}
		if (text == null)
			return null;

		try {
			Key deskey = deriveKey(key);
			Cipher cipher = Cipher.getInstance(transformation);
			cipher.init(Cipher.DECRYPT_MODE, deskey, new IvParameterSpec(ivText.getBytes(charsetName)));

			if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
				// The MIME decoder tolerates line breaks in the encoded input.
				byte[] data = Base64.getMimeDecoder().decode(text.getBytes(charsetName));
				return new String(cipher.doFinal(data), charsetName);
			}else{
				// java.util.Base64 is only available from API 26
				return new String(cipher.doFinal(android.util.Base64.decode(text, android.util.Base64.DEFAULT)), charsetName);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}

	private static Key deriveKey(String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
		// DESKeySpec reads only the first 8 bytes, so "abcdefgh123" gives the same key as
		// "abcdefgh". The length check in decrypt guarantees at least 8 bytes, because UTF-8 never
		// yields fewer bytes than characters.
		DESKeySpec desKeySpec = new DESKeySpec(key.getBytes(charsetName));
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
		return keyFactory.generateSecret(desKeySpec);
	}


}
