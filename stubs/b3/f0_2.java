/*
 * Stand-in for the Google Play Billing Library's acknowledgePurchase call (obfuscated name), which
 * is not served here.
 */
package b3;

import callbacks.AcknowledgeListener;

public final class f0_2 extends BillingServiceCall {

    public f0_2(b_2 client, a_2 params, AcknowledgeListener listener) {
    }
}
