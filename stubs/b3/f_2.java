/*
 * Stand-in for the Google Play Billing Library's ProductDetails, with its OneTimePurchaseOfferDetails
 * (a_3) and SubscriptionOfferDetails (d_2) (obfuscated names), which is not served here. Nothing here
 * makes one: product details only come from the Play Store, or from a test's own call.
 */
package b3;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class f_2 {

    /** The product as the Play Store describes it. */
    public final JSONObject b;
    /** The product id. */
    public final String c;
    /** The product type. */
    public final String d;
    public final String f;
    public final String g;
    /** The subscription offers; null for a one-time product. */
    public final List<d_2> h;

    public f_2(String json) throws JSONException {
        b = new JSONObject(json);
        c = b.optString("productId");
        d = b.optString("type");
        f = b.optString("skuDetailsToken");
        g = b.optString("serializedDocid");
        JSONArray offers = b.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            h = null;
        } else {
            h = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                h.add(new d_2(offers.getJSONObject(i)));
            }
        }
    }

    /** The one-time offer; null for a subscription. */
    public a_3 a() {
        JSONObject offer = b.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new a_3(offer.optString("offerIdToken"));
    }

    public static final class a_3 {

        /** The offer token. */
        public final String a;

        a_3(String offerToken) {
            a = offerToken;
        }
    }

    public static final class d_2 {

        /** The offer token. */
        public final String a;
        /** The formatted price of the offer's last pricing phase, the one that recurs. */
        public final String b;

        d_2(JSONObject offer) throws JSONException {
            a = offer.optString("offerIdToken");
            JSONArray phases = offer.getJSONArray("pricingPhases");
            b = phases.getJSONObject(phases.length() - 1).optString("formattedPrice");
        }
    }
}
