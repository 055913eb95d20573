package app.settings.store;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's own string cipher, keyed by its two strings: AES/CBC with a key from the first string
 * and an IV from the second, Base64 text out. {@code encipher} enciphers; {@code decipher} deciphers
 * and gives back its input when it is not text that {@code encipher} made with the same two strings.
 */
public class StringCipher {
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public StringCipher(String a, String b) {
        key = new SecretKeySpec(digest("SHA-256", a), 0, 16, "AES");
        iv = new IvParameterSpec(digest("MD5", b));
    }

    private static byte[] digest(String algorithm, String s) {
        try {
            return MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String encipher(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String decipher(String stored) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            return new String(cipher.doFinal(Base64.decode(stored, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return stored;
        }
    }
}
