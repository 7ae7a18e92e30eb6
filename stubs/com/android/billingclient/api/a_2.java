/*
 * Stand-in for the Google Play Billing Library's BillingResult (obfuscated name), which is not served
 * here: the response code of one billing call and its debug message.
 */
package com.android.billingclient.api;

public final class a_2 {

    /** The response code: 0 is OK. */
    public final int a;
    public final String b;

    a_2(int code, String debugMessage) {
        a = code;
        b = debugMessage;
    }
}
