/*
 * Stand-in for the Google Play Billing Library's BillingFlowParams, with its ProductDetailsParams
 * (a_2, built by a_3) and SubscriptionUpdateParams (b_2) (obfuscated names), which is not served
 * here: the parameters of one purchase.
 */
package b3;

import com.google.android.gms.internal.play_billing.g_2;
import java.util.ArrayList;

public final class d_2 {

    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public g_2 e;
    public ArrayList f;
    public boolean g;

    public static final class a_2 {

        public final f_2 a;
        /** The offer token. */
        public final String b;

        public a_2(a_3 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class a_3 {
            public f_2 a;
            public String b;
        }
    }

    public static final class b_2 {
        public String a;
        public String b;
        public int c;
    }
}
