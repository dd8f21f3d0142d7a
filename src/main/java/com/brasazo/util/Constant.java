/*
 * Central table of string keys, plus one int, that other classes use to name stored preferences,
 * Intent extras and request parameters, so the code that writes a value and the code that reads it
 * agree on the key; the fields before PARAM_TITLE are non-final statics, while PARAM_TITLE and
 * those after it are final constants.
 */
package com.brasazo.util;

public class Constant {

    public static String VIDEO_AD = "video_ad";
    /**
     * Key under which StoreUserData keeps the banner ad unit id; Util.getAdview reads it, so a
     * value must be stored before a banner is built.
     */
    public static String BANNER_AD = "banner_ad";
    public static String NAME = "name";
    public static String PHONE = "phone";
    public static String LOGO="logo";
    public static String GIVE="Give";
    public static String WIN="win";
    public static String REFERRAL_CODE = "referral_code";
    public static String isLogin = "isLogin";
    public static String USER_ID="userID";
    public static String SOCIAL_ID="social_id";
    public static String TYPE="type";
    public static String BUNDLE="bundle";
    public static String CODE="code";
    public static String MILISECOND="milisecond";
    public static String COMPLETE="complete";
    public static String WINNER_ADDRESS = "winnerAddress";
    public static String WINNER_NAME = "winner_name";
    public static String WINNER_EMAIL = "winnerEmail";
    public static String WINNER_PHONE = "winnerPhone";
    public static String EMAIL="email";
    public static String DATE="date";
    public static String FULLJOKE="fulljoke";
    public static String ADDRESS="address";
    public static int TASK_CALL_FLAG = 101;
    /**
     * These four keys, together with LOGO and BUNDLE, name the extras that Util.OpenDetailActivity
     * puts on its Intent.
     */
    public static String TAB_TAG = "tab_tag";
    public static String CONTENT_TITLE = "content_title";
    public static String CONTENT_DESCRIPTION = "content_description";
    public static String CONTENT_ID = "content_id";

    /**
     * Several PARAM_ values equal keys above as strings, e.g. PARAM_NAME and NAME are both "name".
     */
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_DESCRIPTION = "address";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_CODE = "code";
    public static final String PARAM_SOCIAL_ID = "social_id";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_APP_ID = "app_id";
    public static final String PARAM_PAGE = "page";
    public static final String PARAM_AMOUNT = "amount";

    public static final String CURRENT_BALANCE = "current_balance";

    /*** Full Sreen Ad ***/
    public static final String FULL_SCREEN_AD = "fullScreenAd";

}
