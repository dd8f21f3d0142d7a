package add.Native.com.admodule;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import retrofit2.Retrofit;

/**
 * Where the ad module's calls go and the pieces each call needs: the server address, the Retrofit
 * services and a fresh session key.
 */
public class AndroidUtils {

    /**
     * Java system property with the server address, ending in "/". Every call, Retrofit's and the
     * upload, goes there; without it, this machine's port 8080.
     */
    public static final String SERVER_PROPERTY = "brasazo.server";

    private static final String KEY_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getBaseUrl() {
        return System.getProperty(SERVER_PROPERTY, "http://localhost:8080/");
    }

    /** Read at every call, so a changed setting takes effect on the next call. */
    public static ApiInterface callAPI() {
        return new Retrofit.Builder().baseUrl(getBaseUrl()).build().create(ApiInterface.class);
    }

    /** The ad id call goes to the same server as the others. */
    public static ApiInterface callAdAPI() {
        return callAPI();
    }

    /** A new 16-character key: the session header of one call and the key of its encryption. */
    public static String getSessionKey() {
        StringBuilder key = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARACTERS.charAt(RANDOM.nextInt(KEY_CHARACTERS.length())));
        }
        return key.toString();
    }

    /** The stored path text as it is, trimmed; it is not decoded here. */
    public static String getPath(byte[] stored) {
        return new String(stored, StandardCharsets.UTF_8).trim();
    }

    /** The ad id reply as it came, trimmed. */
    public static String decodeString(String reply) {
        return reply.trim();
    }
}
