/*
 * Stand-in for the Google Play Billing Library's pending-purchases setting (obfuscated name), which is
 * not served here. The billing client is given one; with no billing service it changes nothing.
 */
package b3;

public final class e {
}
