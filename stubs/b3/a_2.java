/*
 * Stand-in for the Google Play Billing Library's AcknowledgePurchaseParams (obfuscated name), which
 * is not served here.
 */
package b3;

public final class a_2 {

    /** The purchase token to acknowledge. */
    public String r;
}
