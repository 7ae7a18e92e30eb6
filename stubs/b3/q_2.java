/*
 * Stand-in for the Google Play Billing Library's log-event factory (obfuscated name), which is not
 * served here.
 */
package b3;

import com.android.billingclient.api.a_2;
import com.google.android.gms.internal.play_billing.v3_2;

public final class q_2 {

    /** A failed billing operation, the reason it failed and the result. */
    public static v3_2 a(int reason, int operation, a_2 result) {
        return new v3_2("operation " + operation + " failed, reason " + reason + ", response code "
                + result.a + ": " + result.b);
    }

    /** A billing operation that succeeded. */
    public static v3_2 b(int operation) {
        return new v3_2("operation " + operation + " succeeded");
    }
}
