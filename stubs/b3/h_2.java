/*
 * Stand-in for the Google Play Billing Library's timeout of queryPurchasesAsync (obfuscated name),
 * which is not served here: tells the listener the query timed out.
 */
package b3;

import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.play_billing.l_2;
import purchases.PurchasesQueryListener;

public final class h_2 implements Runnable {

    private final PurchasesQueryListener listener;

    public h_2(b3.b_2 client, int attempt, PurchasesQueryListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(b_2.k, l_2.v);
    }
}
