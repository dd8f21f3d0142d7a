/*
 * Stores and reads single typed values in one private SharedPreferences file, named from the
 * package and kept in the static APP_KEY. Each accessor reopens that file through the
 * constructor's context, so every instance sees the same data, and writes use apply, which updates
 * memory at once and saves to disk in the background. Getters return 0, "" or false for absent
 * keys, and doubles are kept as text.
 */
package com.brasazo.util;

import android.content.Context;
import android.content.SharedPreferences;

public class StoreUserData {
    private Context parentActivity;
    /**
     * Reassigned by every accessor before use, so it holds no state between calls.
     */
    private SharedPreferences pref = null;
    // Preferences file name, derived from the package name.
    public static String APP_KEY;

    public StoreUserData(Context _parentActivity) {
        this.parentActivity = _parentActivity;
        // Dots become underscores, e.g. "com.brasazo" gives "com_brasazo". The field is static and
        // each constructor sets it again, but the result is the same for the same package.
        APP_KEY = parentActivity.getPackageName().replaceAll("\\.", "_").toLowerCase();
    }

    public void setString(String key, String value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void setLong(String key, long value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * A missing key and a stored zero both give 0; is_exist tells them apart.
     */
    public long getLong(String KEY) {
        pref = parentActivity.getSharedPreferences(APP_KEY, 0);
        return pref.getLong(KEY, 0);
    }

    public String getString(String KEY) {
        pref = parentActivity.getSharedPreferences(APP_KEY, 0);
        return pref.getString(KEY, "");
    }

    /**
     * Saved as text by string concatenation, e.g. 2.5 becomes "2.5", which getDouble parses back.
     */
    public void setDouble(final String key, final double value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value + "");
        editor.apply();
    }

    /**
     * Returns null when the key is absent or holds "", and throws NumberFormatException if text
     * stored under it by setString is not a number.
     */
    public Double getDouble(final String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, 0);
        if (pref.getString(key, "").length() > 0) {
            return Double.parseDouble(pref.getString(key, ""));
        } else
            return null;
    }

    public void setBoolean(String key, boolean _bool) {
        pref = parentActivity.getSharedPreferences(APP_KEY, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, _bool);
        editor.apply();
    }

    public boolean getBoolean(String KEY) {
        pref = parentActivity.getSharedPreferences(APP_KEY, 0);
        return pref.getBoolean(KEY, false);
    }

    public void setInt(String key, int value) {
        pref = parentActivity.getSharedPreferences(APP_KEY, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String KEY) {
        pref = parentActivity.getSharedPreferences(APP_KEY, 0);
        return pref.getInt(KEY, 0);
    }

    public boolean is_exist(String key) {
        pref = parentActivity.getSharedPreferences(APP_KEY, 0);
        return pref.contains(key);
    }

    /**
     * Clears every key in the file named by APP_KEY, so it relies on a constructor having set that
     * static field; the context argument is used instead of the stored one.
     */
    public void clearData(Context _parentActivity) {
        SharedPreferences preferences = _parentActivity.getSharedPreferences(APP_KEY, 0);
        preferences.edit().clear().apply();
    }

}
