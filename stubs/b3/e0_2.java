/*
 * Stand-in for the Google Play Billing Library's launchBillingFlow (legacy buy intent) call
 * (obfuscated name), which is not served here.
 */
package b3;

public final class e0_2 extends BillingServiceCall {

    public e0_2(b_2 client, String productId, String productType) {
    }
}
