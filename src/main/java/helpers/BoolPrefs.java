/*
 * Stores one boolean with commit, which writes before returning.
 */
package helpers;

import android.content.SharedPreferences;

public class BoolPrefs {
    public static void put(SharedPreferences sp, String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }
}
