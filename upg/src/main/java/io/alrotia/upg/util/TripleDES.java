/*
 * Encrypts a string with Triple DES under a key fixed in the class and Base64-encodes the
 * ciphertext. Each call builds its own Cipher, so calls share no mutable state.
 */
package io.alrotia.upg.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a secret for transport to the gateway, which holds the same transport key.
 */
public class TripleDES extends NoProguard {

    private static final byte[] TRANSPORT_KEY = "UPG-Transport-Key-3DES!!".getBytes(StandardCharsets.US_ASCII);

    /**
     * 3DES (ECB, PKCS5 padding) of the UTF-8 text, as Base64 without line breaks.
     */
    public static String harden(String secret) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(TRANSPORT_KEY, "DESede"));
            return Base64.encodeToString(cipher.doFinal(secret.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Every checked failure, from a missing algorithm to an unusable key, comes out as an
            // unchecked IllegalStateException, so callers need no catch.
            throw new IllegalStateException("3DES is not available", e);
        }
    }
}
