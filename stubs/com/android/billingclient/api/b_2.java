/*
 * Stand-in for the Google Play Billing Library's table of billing results (obfuscated name), which is
 * not served here. Only i is OK; every other result carries the library's non-zero response code.
 */
package com.android.billingclient.api;

public final class b_2 {

    public static final a_2 b = new a_2(3, "Client does not support acknowledging purchases.");
    public static final a_2 c = new a_2(3, "Billing service unavailable on device.");
    public static final a_2 d = new a_2(5, "Client is already connecting.");
    public static final a_2 e = new a_2(5, "Product type must not be empty.");
    public static final a_2 f = new a_2(-2, "Client does not support extra params.");
    public static final a_2 g = new a_2(5, "Invalid purchase token.");
    public static final a_2 i = new a_2(0, "");
    public static final a_2 j = new a_2(-1, "Service connection is disconnected.");
    public static final a_2 k = new a_2(2, "Timeout communicating with service.");
    public static final a_2 l = new a_2(-2, "Client does not support subscriptions.");
    public static final a_2 m = new a_2(-2, "Client does not support multi-item purchases.");
    public static final a_2 n = new a_2(-2, "Client does not support offer tokens.");
    public static final a_2 o = new a_2(-2, "Client does not support ProductDetails.");
    public static final a_2 q = new a_2(5, "No purchases-updated listener is set.");

    public static a_2 a(String debugMessage, int responseCode) {
        return new a_2(responseCode, debugMessage);
    }
}
