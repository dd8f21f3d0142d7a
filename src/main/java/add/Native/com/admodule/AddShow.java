/*
 * Builds encrypted requests to a remote backend and reports each outcome to an ErrorListner.
 * Callers pass a tag and a key/value map to handleCall, which joins the map into one string and
 * forwards it to CallFinalApi. CallFinalApi encrypts that string and the device summary from
 * getDeviceInfo with a per-call session key, picks the endpoint path through getStoredUrl, and
 * sends the request with Retrofit, or as a multipart post with AsyncHttpClient when a file is
 * attached. Responses arrive asynchronously, and most are decrypted with a key carried in their
 * first 16 characters. Login and signup replies store the returned token in StoreUserData, and
 * later calls send it as a header.
 */
package add.Native.com.admodule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.brasazo.util.StoreUserData;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class AddShow {

    public static final String d1 = "viau";

    @SuppressLint("MissingPermission")
    public static String getDeviceInfo(Context context) {
        String android_id = "";

        // android_id starts empty, so this lookup runs on every call.
        if ("".equals(android_id)) {
            android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String serial = Build.SERIAL;

        String imei = "";
        // getDeviceId can throw, for example a SecurityException when the phone-state permission
        // is not granted; any exception leaves the fallback value assigned in the catch block.
        try {
            imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();

        } catch (Exception e) {
            imei = "3481156846581195";
        }

        String app_version = "2.4.4";
        // If the package lookup fails, the preset version string is kept.
        try {
            app_version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

        } catch (Exception e) {

        }

        if (manufacturer != null && !manufacturer.equals("")) {
        } else {
            manufacturer = "unknown";
        }
        if (model != null && !model.equals("")) {
        } else {
            model = "unknown";
        }

        if (app_version != null && !app_version.equals("")) {
        } else {
            app_version = "unknown";
        }

        if (serial != null && !serial.equals("")) {
        }

        return "name=" + manufacturer + "||model=" + model + "||imei=" + imei + "||version=" + app_version + "||udid=" + android_id;
    }

    /**
     * Joins the entries as key=value, separated by "::", in the map's iteration order; for a
     * HashMap that need not be insertion order, so {a=1, b=2} may give "a=1::b=2" or "b=2::a=1". A
     * null or empty map yields an empty string, which is still sent. Exceptions here are printed
     * and not passed to the listner.
     */
    public void handleCall(final Context context, final int tag, Map<String, String> mapData, final ErrorListner listner) {

        try {
            StringBuilder stringBuilder = new StringBuilder();

            if (mapData != null && mapData.size() > 0) {
                for (String key : mapData.keySet()) {

                    // The separator goes in before every entry except the first, so the result
                    // never has a leading or trailing "::".
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("::");
                    }
                    String parameter = key + "=" + mapData.get(key);
                    stringBuilder.append(parameter);

                }
            }

            String data = stringBuilder.toString();
            CallFinalApi(context, listner, tag, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Joins the map exactly like the overload above, then routes to the file-upload CallFinalApi;
     * an exception during joining also calls listner.onFailed("Error").
     */
    public void handleCall(final Context context, final int tag, Map<String, String> mapData, File file, final ErrorListner listner) {

        try {
            StringBuilder stringBuilder = new StringBuilder();

            if (mapData != null && mapData.size() > 0) {
                for (String key : mapData.keySet()) {

                    if (stringBuilder.length() > 0) {
                        stringBuilder.append("::");
                    }
                    String parameter = key + "=" + mapData.get(key);
                    stringBuilder.append(parameter);

                }
            }

            String data = stringBuilder.toString();
            CallFinalApi(context, listner, tag, data, file);
        } catch (Exception e) {
            e.printStackTrace();
            listner.onFailed("Error");
        }

    }

    /**
     * Encrypts data and the device summary with a fresh session key and adds the headers, then
     * enqueues the Retrofit call. The outcome is delivered later through the callback below.
     * TAG_AD and TAG_DATE use separate calls (getAdId and getDate) that take neither the headers
     * map nor the encrypted values.
     */
    public void CallFinalApi(final Context context, final ErrorListner listner, final int tag, String data) {
        try {
            // The same session string encrypts both values and, trimmed, is sent as the HEADER_1
            // header.
            String session = AndroidUtils.getSessionKey();
            String encryptedData = Security.encrypt(data, session);
            Log.d("Data", "Encrypted Data : " + encryptedData);

            String deviceInfo = getDeviceInfo(context);
            String encryptedDeviceInfo = Security.encrypt(deviceInfo, session);

            Log.d("Data", "Device Info : " + getDeviceInfo(context));
            Log.d("Data", "Encrypted Device Info : " + encryptedDeviceInfo);

            Map<String, String> map = new HashMap<>();
            map.put(Constants.HEADER_1, session.trim());

            String token = new StoreUserData(context).getString(Constants.HEADER_2);

            // Login never sends the token; every other tag sends it when one is stored and
            // non-empty.
            if (token != null && token.length() > 0 && tag != Constants.TAG_LOGIN)
                map.put(Constants.HEADER_2, token);

            retrofit2.Call<ResponseBody> responseBodyCall;
            // Date and ad requests pass only the path, plus the package name for ads; ad requests
            // go through the separate client from callAdAPI.
            if (tag == Constants.TAG_AD || tag == Constants.TAG_DATE) {
                if (tag == Constants.TAG_DATE)
                    responseBodyCall = AndroidUtils.callAPI().getDate(AndroidUtils.getPath(getStoredUrl(tag)));
                else
                    responseBodyCall = AndroidUtils.callAdAPI().getAdId(AndroidUtils.getPath(getStoredUrl(tag)), context.getPackageName());
            } else {
                responseBodyCall = AndroidUtils.callAPI().callData(map, AndroidUtils.getPath(getStoredUrl(tag)), encryptedData, encryptedDeviceInfo);
            }

            // enqueue returns at once; the listener is called from these callbacks after
            // CallFinalApi has returned.
            responseBodyCall.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            // Date replies go to the listener as raw text. Ad replies pass through
                            // AndroidUtils.decodeString, and an empty ad body counts as a failure.
                            if (tag == Constants.TAG_AD || tag == Constants.TAG_DATE) {
                                if (tag == Constants.TAG_DATE) {
                                    String responseValue = response.body().string();
                                    listner.onLoaded(responseValue);
                                } else {
                                    String responseValue = response.body().string();
                                    if (!responseValue.equals("")) {

                                        String result = AndroidUtils.decodeString(responseValue);
                                        listner.onLoaded(result);
                                    } else listner.onFailed("Error");
                                }
                            } else {
                                // The first 16 characters of the response are the decryption key
                                String result = response.body().string();
                                // A body shorter than 16 characters makes substring throw, and the
                                // catch turns that into onFailed("Error"); a 40-character body
                                // splits into a 16-character key and 24 characters of ciphertext.
                                String decryptKey = result.substring(0, 16);

                                result = result.substring(16);
                                Log.d("Data", "Response Without Key : " + result);
                                result = Security.decrypt(result, decryptKey);
                                // For login and signup, a status of "1" (compared ignoring case)
                                // means success. The token from data is saved under HEADER_2
                                // before onLoaded, so calls made inside onLoaded already send it.
                                // Otherwise msg goes to onFailed. A missing status, data or token
                                // key throws JSONException and ends in onFailed("Error").
                                if (tag == Constants.TAG_LOGIN || tag == Constants.TAG_SIGNUP) {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                                        JSONObject jsonData = jsonObject.getJSONObject("data");
                                        new StoreUserData(context).setString(Constants.HEADER_2, jsonData.getString("token"));
                                        listner.onLoaded(result);
                                    } else listner.onFailed(jsonObject.getString("msg"));

                                } else {
                                    listner.onLoaded(result);
                                }
                            }

                        } else {
                            // A non-2xx status or an empty body reports the HTTP reason phrase.
                            listner.onFailed(response.message());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listner.onFailed("Error");
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                    // Reached when the request could not complete at all, such as no connection or
                    // a timeout.
                    listner.onFailed("Error While Rtriving ");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            listner.onFailed("Error");
        }

    }

    /**
     * Sends a multipart POST with the fields data, d_info and file, plus the same session and
     * token header rules as the Retrofit path. No login or signup handling happens here, so this
     * path never stores a token.
     */
    public void CallFinalApi(Context context, final ErrorListner listner, final int tag, String data, File file) {
        String session = AndroidUtils.getSessionKey();

        String encryptedData = Security.encrypt(data, session);
        Log.d("Data", "Encrypted Data : " + encryptedData);

        String deviceInfo = getDeviceInfo(context);
        String encryptedDeviceInfo = Security.encrypt(deviceInfo, session);

        Log.d("Data", "Device Info : " + getDeviceInfo(context));
        Log.d("Data", "Encrypted Device Info : " + encryptedDeviceInfo);


        RequestParams params = new RequestParams();
        params.put("data", encryptedData);
        params.put("d_info", encryptedDeviceInfo);
        try {
            // RequestParams.put throws FileNotFoundException when the file is missing; the method
            // then reports the failure and returns before any request is made.
            params.put("file", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            listner.onFailed("File not found");
            return;
        }

        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader(Constants.HEADER_1, session.trim());

        String token = new StoreUserData(context).getString(Constants.HEADER_2);

        if (token != null && token.length() > 0 && tag != Constants.TAG_LOGIN)
            client.addHeader(Constants.HEADER_2, token);

        // Connection and response timeout in milliseconds, i.e. 60 seconds.
        client.setTimeout(60000);
        // The base URL and the path are concatenated with no separator added here.
        client.post(AndroidUtils.getBaseUrl() + AndroidUtils.getPath(getStoredUrl(tag)), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The first 16 characters of the response are the decryption key
                    String result = new String(responseBody);
                    // Splits the response the same way as the Retrofit path: the first 16
                    // characters are the key, and the rest is decrypted with it.
                    String decryptKey = result.substring(0, 16);

                    result = result.substring(16);
                    Log.d("Data", "Response Without Key : " + result);
                    result = Security.decrypt(result, decryptKey);
                    listner.onLoaded(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    listner.onFailed("Error");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // AsyncHttpResponseHandler routes both network errors and non-2xx statuses here,
                // so both give the same message.
                listner.onFailed("Something went wrong. Please try again");
            }
        });
    }

    /**
     * Maps a request tag to its path bytes from Constants, which AndroidUtils.getPath turns into
     * the request path. An unrecognised tag returns an empty array rather than throwing.
     */
    private byte[] getStoredUrl(final int tag) {
        switch (tag) {
            case Constants.TAG_LOGIN:
                return Constants.URL_LOGIN;
            case Constants.TAG_SIGNUP:
                return Constants.URL_SIGNUP;
            case Constants.TAG_ADD_COIN:
                return Constants.URL_ADD_COIN;
            case Constants.TAG_BALANCE:
                return Constants.URL_BALANCE;
            case Constants.TAG_GET_TRANSACTION:
                return Constants.URL_GET_TRANSACTION;
            case Constants.TAG_MAKE_REQUEST:
                return Constants.URL_MAKE_REQUEST;
            case Constants.TAG_AD:
                return Constants.URL_AD;
            case Constants.TAG_DATE:
                return Constants.URL_DATE;
            case Constants.TAG_GET_NETWORK:
                return Constants.URL_GET_NETWORK;
            case Constants.TAG_GET_NOTIFICATION:
                return Constants.URL_GET_NOTIFICATION;
            case Constants.TAG_ADS:
                return Constants.URL_ADS;
            case Constants.TAG_GET_JOKE:
                return Constants.URL_GET_JOKE;
            case Constants.TAG_COMPLETE_PROFILE:
                return Constants.URL_COMPLETE_PROFILE;
            case Constants.TAG_GET_GIVEAWAY:
                return Constants.URL_GET_GIVEAWAY;

            case Constants.TAG_GET_PARTICIAPTE:
                return Constants.URL_GET_PARTICIAPTE;

            default:
                return new byte[0];
        }
    }


}
