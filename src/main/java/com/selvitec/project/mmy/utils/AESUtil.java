/*
 * Encrypts the date string from DensityUtil.getDate with AES/CBC under the fixed IV and key
 * constants, and returns the ciphertext Base64-encoded by Base64Encoder.
 */
package com.selvitec.project.mmy.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

	private static final String IV = "mianmianmianmian";//密钥偏移量
    //密钥
	private static final String KEY = "REPLACE_AES_KEY!";

	/**
	 * 用 AES/CBC 加密当前日期字符串，并以 Base64 形式返回；失败时返回 null
	 */
	public static String encrypt() {
		String str = null;
		try {
			String content = DensityUtil.getDate();
			// The IV bytes must number 16 and the key bytes 16, 24 or 32. Otherwise init throws,
			// the catch prints the trace, and encrypt returns null.
			IvParameterSpec iv = new IvParameterSpec(IV.getBytes("UTF-8"));
			SecretKeySpec skeySpec = new SecretKeySpec(KEY.getBytes("UTF-8"), "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");//"算法/模式/补码方式"
			cipher.init(Cipher.ENCRYPT_MODE,skeySpec,iv);
			byte[] encrypted = cipher.doFinal(content.getBytes());
			return Base64Encoder.encode(encrypted);//通过base64来转化显示（看起来像乱码的文字）
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
}
