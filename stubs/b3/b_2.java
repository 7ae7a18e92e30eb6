/*
 * Stand-in for the Google Play Billing Library's BillingClientImpl (obfuscated name), which is not
 * served here. There is no billing service to talk to: the client is never ready, so every query
 * ends in its not-ready or unavailable result and the user stays unpaid.
 */
package b3;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import billing.PurchaseUpdateListener;
import com.android.billingclient.api.a_2;
import com.google.android.gms.internal.play_billing.v3_2;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class b_2 {

    /** Holds the listener told of purchases. */
    public static final class PurchasesUpdated {
        public final PurchaseUpdateListener b;

        PurchasesUpdated(PurchaseUpdateListener listener) {
            b = listener;
        }
    }

    /** Connection state: 0 disconnected, 1 connecting, 3 closed. */
    public int r;
    public ServiceConnection y;
    public final Context v;
    /** The library version handed to the billing service. */
    public final String s = "stand-in";
    public final Handler t = new Handler(Looper.getMainLooper());
    public final PurchasesUpdated u;
    /** What the billing service supports; never learnt, as it never connects. */
    public boolean z, B, C, D, E, F, G, L;

    public b_2(e pendingPurchases, Context context, PurchaseUpdateListener listener) {
        v = context.getApplicationContext();
        u = new PurchasesUpdated(listener);
    }

    /** Ready means connected to the billing service, which never happens here. */
    public boolean t() {
        // Always false in this stub; the library's client is ready once it connects.
        return false;
    }

    public Handler u() {
        return t;
    }

    /** The result of a call that could not be made. */
    public a_2 w() {
        return com.android.billingclient.api.b_2.j;
    }

    /** Nothing can be run on a billing service here: nothing is scheduled. */
    public Future y(Callable call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // Runs nothing and gives null in this stub, where the library runs the call and returns
        // its Future.
        return null;
    }

    public void z(v3_2 failure) {
        Log.v("BillingClient", String.valueOf(failure));
    }

    public void A(v3_2 success) {
        Log.v("BillingClient", String.valueOf(success));
    }

    /** Tells the purchase listener how a purchase attempt ended. */
    public void v(a_2 result) {
        u.b.a(result, null);
    }
}
