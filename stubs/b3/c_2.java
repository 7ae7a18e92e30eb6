/*
 * Stand-in for the Google Play Billing Library's BillingClientStateListener (obfuscated name), which
 * is not served here: told how the connection to the billing service ended.
 */
package b3;

import com.android.billingclient.api.a_2;

public interface c_2 {

    void a(a_2 result);
}
