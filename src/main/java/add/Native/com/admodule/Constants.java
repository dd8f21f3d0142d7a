/*
 * Holds the shared values AddShow works with: integer tags that name each backend request, the two
 * header names, and byte arrays that getStoredUrl returns for a tag and AndroidUtils turns into
 * paths. The tags run consecutively from 10001 to 10015, and each one maps to its own URL array in
 * getStoredUrl.
 */
package add.Native.com.admodule;

public class Constants {

    public static final String d3 = "bduy";
    public static final String thing = "viaudbgabduyeasd";


    /**
     * Tags are compared with == and used as switch cases, so every value must stay unique.
     * TAG_LOGIN also suppresses the token header, and TAG_LOGIN and TAG_SIGNUP are the tags whose
     * replies store a token.
     */
    public static final int TAG_LOGIN = 10001;
    public static final int TAG_SIGNUP = 10002;
    public static final int TAG_ADD_COIN = 10003;
    public static final int TAG_BALANCE = 10004;
    public static final int TAG_GET_TRANSACTION = 10005;
    public static final int TAG_MAKE_REQUEST = 10006;
    public static final int TAG_AD = 10007;
    public static final int TAG_DATE = 10008;
    public static final int TAG_GET_NETWORK = 10009;
    public static final int TAG_GET_NOTIFICATION = 10010;
    public static final int TAG_ADS = 10011;
    public static final int TAG_GET_JOKE = 10012;
    public static final int TAG_COMPLETE_PROFILE = 10013;
    public static final int TAG_GET_GIVEAWAY = 10014;
    public static final int TAG_GET_PARTICIAPTE = 10015;

    /**
     * HEADER_2 is both the request header name and the StoreUserData key under which the token is
     * saved and read, so changing it also changes where the stored token is looked up.
     */
    public static final String HEADER_1 = "session";
    public static final String HEADER_2 = "token";


    /**
     * These arrays are not used as text directly; AddShow hands the path arrays to
     * AndroidUtils.getPath, so any new or edited entry must be in the form that method expects.
     */
    public static final byte[] BASE_URL = new byte[]{78, 119, 119, 109, 53, 88, 67, 119, 78, 115, 100, 75, 73, 121, 51, 105, 47, 122, 100, 75, 89, 72, 69, 105, 109, 78, 67, 107, 84, 85, 111, 47, 87, 50, 103, 65, 54, 51, 78, 43, 66, 56, 73, 66, 54, 119, 115, 72, 110, 86, 114, 72, 71, 76, 83, 67, 89, 116, 89, 81, 73, 101, 101, 97, 10};
    /**
     * Each URL_ array below belongs to the tag of the same suffix through getStoredUrl. A new
     * endpoint needs both an array here and a matching case there, or its tag falls through to the
     * empty default.
     */
    public static final byte[] URL_LOGIN = new byte[]{107, 73, 102, 69, 109, 75, 66, 73, 102, 118, 115, 89, 109, 106, 119, 86, 100, 122, 43, 68, 87, 103, 61, 61, 10};
    public static final byte[] URL_SIGNUP = new byte[]{65, 107, 81, 99, 88, 100, 73, 107, 78, 80, 81, 117, 101, 53, 97, 72, 80, 88, 121, 50, 47, 119, 61, 61, 10};
    public static final byte[] URL_ADD_COIN = new byte[]{78, 54, 116, 111, 52, 106, 83, 107, 69, 83, 109, 90, 115, 68, 68, 48, 119, 103, 100, 84, 88, 65, 61, 61, 10};
    public static final byte[] URL_BALANCE = new byte[]{51, 104, 118, 85, 69, 50, 122, 109, 88, 87, 99, 66, 82, 100, 116, 105, 83, 73, 112, 102, 106, 103, 61, 61, 10};
    public static final byte[] URL_GET_TRANSACTION = new byte[]{115, 106, 104, 103, 107, 80, 108, 83, 117, 118, 122, 108, 98, 82, 97, 52, 51, 71, 119, 100, 112, 119, 70, 70, 50, 50, 74, 73, 105, 108, 43, 79, 10};
    public static final byte[] URL_MAKE_REQUEST = new byte[]{85, 68, 68, 55, 75, 65, 81, 57, 88, 51, 86, 48, 99, 110, 72, 109, 55, 71, 66, 98, 100, 120, 105, 67, 71, 83, 106, 56, 54, 72, 107, 122, 10};
    public static final byte[] URL_DATE = new byte[]{108, 69, 81, 52, 111, 81, 106, 68, 89, 112, 85, 89, 103, 104, 107, 111, 47, 79, 104, 53, 77, 119, 61, 61, 10};
    public static final byte[] URL_GET_NOTIFICATION = new byte[]{107, 106, 50, 107, 67, 118, 48, 117, 104, 81, 68, 79, 47, 56, 88, 53, 83, 100, 51, 104, 86, 53, 109, 119, 77, 80, 84, 67, 66, 49, 78, 99, 10};
    public static final byte[] URL_ADS = new byte[]{67, 113, 53, 122, 117, 71, 80, 119, 89, 67, 107, 61, 10};
    public static final byte[] URL_GET_JOKE = new byte[]{115, 118, 54, 106, 57, 120, 106, 72, 88, 65, 73, 97, 114, 110, 100, 121, 52, 48, 88, 110, 54, 65, 61, 61, 10};
    public static final byte[] URL_COMPLETE_PROFILE = new byte[]{100, 103, 50, 87, 82, 102, 88, 120, 85, 72, 82, 102, 56, 50, 100, 47, 97, 121, 88, 88, 111, 74, 109, 119, 77, 80, 84, 67, 66, 49, 78, 99, 10};
    public static final byte[] URL_GET_GIVEAWAY = new byte[]{87, 115, 79, 55, 118, 101, 51, 97, 112, 122, 69, 49, 122, 117, 90, 100, 69, 47, 101, 102, 108, 66, 105, 67, 71, 83, 106, 56, 54, 72, 107, 122, 10};
    public static final byte[] URL_GET_PARTICIAPTE = new byte[]{109, 69, 67, 119, 112, 51, 111, 70, 85, 72, 82, 68, 86, 111, 78, 68, 52, 76, 106, 55, 105, 103, 61, 61, 10};
    public static final byte[] AD_BASE_URL = new byte[]{80, 113, 76, 89, 65, 50, 90, 66, 88, 79, 74, 77, 112, 69, 119, 104, 79, 116, 48, 67, 79, 54, 74, 88, 112, 87, 81, 114, 85, 52, 73, 104, 55, 76, 77, 99, 72, 111, 66, 84, 51, 68, 48, 61, 10};
    /**
     * Requested through the separate ad client from callAdAPI rather than callAPI, and its reply
     * is decoded with AndroidUtils.decodeString instead of being decrypted.
     */
    public static final byte[] URL_AD = new byte[]{55, 118, 86, 100, 87, 99, 82, 97, 48, 102, 73, 89, 109, 106, 119, 86, 100, 122, 43, 68, 87, 103, 61, 61, 10};
    public static final byte[] URL_GET_NETWORK = new byte[]{113, 67, 76, 69, 69, 110, 88, 80, 50, 57, 85, 51, 112, 107, 51, 56, 106, 117, 43, 48, 89, 103, 61, 61, 10};


}
