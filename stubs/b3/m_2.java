/*
 * Stand-in for the Google Play Billing Library's queryPurchasesAsync call (obfuscated name), which
 * is not served here.
 */
package b3;

import purchases.PurchasesQueryListener;

public final class m_2 extends BillingServiceCall {

    public m_2(b_2 client, String productType, PurchasesQueryListener listener) {
    }
}
