/*
 * Encrypts text with AES into Base64 and decrypts it back. Both public methods build their cipher
 * through cipher() and turn any GeneralSecurityException into an unchecked IllegalStateException,
 * so a bad key or a text not made with that key comes out as a runtime error.
 */
package add.Native.com.admodule;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a 16-character key; the encrypted bytes travel as Base64 text.
 */
public class Security {

    public static String encrypt(String text, String key) {
        try {
            // PKCS5 padding rounds up to whole 16-byte blocks: a 5-byte text gives 16 bytes, which
            // Base64 writes as 24 characters.
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Throws when the text was not encrypted with this key. */
    public static String decrypt(String text, String key) {
        try {
            // The MIME decoder skips line breaks, so Base64 text split over several lines still
            // decodes.
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
