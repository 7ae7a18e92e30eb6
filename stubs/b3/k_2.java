/*
 * Stand-in for the Google Play Billing Library's launchBillingFlow (buy intent with extra params)
 * call (obfuscated name), which is not served here.
 */
package b3;

import android.os.Bundle;

public final class k_2 extends BillingServiceCall {

    public k_2(b_2 client, int apiVersion, String productId, String productType, d_2 flowParams,
               Bundle extras) {
    }
}
