/*
 * Stand-in for the Google Play Billing Library's logging and response-bundle helper (obfuscated
 * name), which is not served here.
 */
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class v_2 {

    public static void d(String tag, String message) {
        Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The response code of a billing service answer; no answer counts as an error (6). */
    public static int a(Bundle response, String tag) {
        return response == null ? 6 : response.getInt("RESPONSE_CODE", 0);
    }

    public static String c(Bundle response, String tag) {
        return response == null ? "" : response.getString("DEBUG_MESSAGE", "");
    }
}
