/*
 * Stand-in for the Google Play Billing Library's Purchase, which is not served here. Nothing here
 * makes one: only a test's own call can build a purchase and hand it to the listeners.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    public @interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }

    /** The purchase as the Play Store describes it. */
    public final JSONObject c;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        // The signature is ignored here, unlike the library's Purchase, which keeps it.
        c = new JSONObject(jsonPurchaseInfo);
    }

    /** The Play Store marks a purchase that is still being paid for with state 4. */
    public int getPurchaseState() {
        return c.optInt("purchaseState") == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }
}
