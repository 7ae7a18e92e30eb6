/*
 * Stand-in for the Google Play Billing Library's calls to the Play Store's billing service
 * (obfuscated names e0_2, f0_2, i_2, k_2, m_2), which is not served here. b_2.y never runs one.
 */
package b3;

import java.util.concurrent.Callable;

abstract class BillingServiceCall implements Callable<Object> {

    @Override
    public final Object call() {
        throw new IllegalStateException("No billing service on this device.");
    }
}
