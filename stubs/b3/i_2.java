/*
 * Stand-in for the Google Play Billing Library's queryProductDetailsAsync call (obfuscated name),
 * which is not served here.
 */
package b3;

import callbacks.ProductDetailsListener;

public final class i_2 extends BillingServiceCall {

    public i_2(b_2 client, g_2 params, ProductDetailsListener listener) {
    }
}
