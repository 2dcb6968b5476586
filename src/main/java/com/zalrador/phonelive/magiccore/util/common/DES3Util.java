/*
 * Encrypts a text with triple DES in ECB mode with PKCS5 padding, using the key text
 * Magic.DES3_KEY. It returns the ciphertext as Base64 on one line, with no line breaks.
 */
package com.zalrador.phonelive.magiccore.util.common;

import android.util.Base64;

import com.zalrador.phonelive.magiccore.app.Magic;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Triple DES (DESede/ECB/PKCS5Padding) with Magic.DES3_KEY, in Base64: the "sign" that goes with a
 * phone number to api/user/code.
 */
public class DES3Util {

    public static String encode(String plainText) throws Exception {
        // DESedeKeySpec uses the first 24 bytes of the key's UTF-8 form and throws when there are
        // fewer than that.
        final DESedeKeySpec spec = new DESedeKeySpec(Magic.DES3_KEY.getBytes(StandardCharsets.UTF_8));
        final SecretKey key = SecretKeyFactory.getInstance("DESede").generateSecret(spec);
        final Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        final byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the output free of newlines, so it can go into a request as it is.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
