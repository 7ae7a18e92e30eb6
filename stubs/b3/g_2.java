/*
 * Stand-in for the Google Play Billing Library's QueryProductDetailsParams, with its Builder (a_2),
 * Product (b_2) and Product.Builder (b_2.a_2) (obfuscated names), which is not served here.
 */
package b3;

public final class g_2 {

    public final com.google.android.gms.internal.play_billing.g_2 a;

    public g_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public com.google.android.gms.internal.play_billing.g_2 a;
    }

    public static final class b_2 {

        /** The product id. */
        public final String a;
        /** The product type, e.g. "subs". */
        public final String b;

        b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class a_2 {

            public String a;
            public String b;

            public b_2 a() {
                return new b_2(this);
            }
        }
    }
}
