/*
 * Stand-in for the Google Play Billing Library's timeout of acknowledgePurchase (obfuscated name),
 * which is not served here: tells the listener the call timed out.
 */
package b3;

import callbacks.AcknowledgeListener;
import com.android.billingclient.api.b_2;

public final class g0_2 implements Runnable {

    private final AcknowledgeListener listener;

    public g0_2(b3.b_2 client, int attempt, AcknowledgeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(b_2.k);
    }
}
