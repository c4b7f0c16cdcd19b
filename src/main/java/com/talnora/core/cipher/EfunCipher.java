/*
 * All four methods share one encrypt and one decrypt routine that differ only in algorithm name
 * and key. Text is UTF-8 encoded, enciphered in ECB mode with PKCS5 padding, and Base64 encoded
 * without line breaks; decryption reverses those steps. Any exception becomes an empty string.
 */
package com.talnora.core.cipher;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the credentials the SDK keeps on the device. encryptEfunData uses AES, encryptEfunDES
 * (the "ic" games' rule) DES; both give Base64 text, and "" for empty input. Decrypting text that
 * was not made by the matching encrypt gives "".
 */
public class EfunCipher {

    /**
     * The AES text gives 16 bytes, so AES-128, and the DES key must be exactly 8 bytes, as its
     * text gives; another length makes init throw.
     */
    private static final byte[] AES_KEY = "efun.data.cipher".getBytes(StandardCharsets.UTF_8);
    private static final byte[] DES_KEY = "efun.des".getBytes(StandardCharsets.UTF_8);

    public static String encryptEfunData(String data) {
        return encrypt("AES", AES_KEY, data);
    }

    public static String decryptEfunData(String data) {
        return decrypt("AES", AES_KEY, data);
    }

    public static String encryptEfunDES(String data) {
        return encrypt("DES", DES_KEY, data);
    }

    public static String decryptEfunDES(String data) {
        return decrypt("DES", DES_KEY, data);
    }

    private static String encrypt(String algorithm, byte[] key, String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(algorithm + "/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, algorithm));
            // Padding rounds up to the block, so a 5-byte input becomes 16 bytes under AES, which
            // is 24 Base64 characters.
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    private static String decrypt(String algorithm, byte[] key, String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(algorithm + "/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, algorithm));
            // Bad Base64, or padding that does not check out, throws here and ends as an empty
            // string.
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
