/*
 * Keeps one AES key under a fixed alias in the AndroidKeyStore, creating it on first use, and
 * seals strings with AES-GCM. encryptString puts the cipher's IV in front of the cipher text and
 * Base64-encodes both, and decryptString splits them again at IV_LENGTH. Every failure returns ""
 * instead of throwing.
 */
package io.alrotia.upg.util;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts the session's secrets with an AES key kept in the AndroidKeyStore. Where the key store
 * can't be used, both calls answer "", which SessionManager takes as "keep it in memory".
 */
public class KeyStoreUtils extends NoProguard {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String ALIAS = "upg_session_key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * decryptString takes exactly this many leading bytes as the IV, so it must match the IV
     * length the encrypting cipher produces.
     */
    private static final int IV_LENGTH = 12;

    /**
     * The instance holds no key; the key is fetched from the key store on every call.
     */
    private static KeyStoreUtils instance;

    private KeyStoreUtils() {
    }

    /**
     * The context is not used. Synchronization ensures only one instance is ever created.
     */
    public static synchronized KeyStoreUtils getInstance(Context context) {
        if (instance == null) {
            instance = new KeyStoreUtils();
        }
        return instance;
    }

    private SecretKey getKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        // The AndroidKeyStore takes no stream or password, so load(null) only opens it.
        keyStore.load(null);
        // Reusing the alias keeps earlier sealed values readable. A new key would make each of
        // them fail to decrypt and come back as "".
        if (keyStore.containsAlias(ALIAS)) {
            return (SecretKey) keyStore.getKey(ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        // The key is restricted to GCM without padding, matching TRANSFORMATION.
        generator.init(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    /**
     * Base64 of the IV followed by the cipher text, or "" when the key store can't be used.
     */
    public String encryptString(String text) {
        // null gives "", the same answer as a failure.
        if (text == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // No IV is passed, so the cipher chooses one and it is read back on the next line.
            cipher.init(Cipher.ENCRYPT_MODE, getKey());
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The layout is the IV followed by the cipher text with its 16-byte tag. For example,
            // "abc" gives 12 + 3 + 16 = 31 bytes before Base64.
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The text encryptString sealed, or "" when it can't be opened.
     */
    public String decryptString(String encrypted) {
        // null or empty input returns "" without touching the key store.
        if (encrypted == null || encrypted.isEmpty()) {
            return "";
        }
        try {
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The tag length is 128 bits, and the IV is the first 12 bytes of the decoded input.
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(128, in, 0, IV_LENGTH));
            // The remaining bytes are the cipher text with its tag. A changed byte, a different
            // key or input shorter than 12 bytes ends in the catch and returns "".
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
