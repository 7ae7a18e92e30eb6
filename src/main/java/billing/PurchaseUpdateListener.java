/*
 * Passes each purchase in the PURCHASED state from a billing update to the activity's
 * verifySubscriptionPurchase and ignores everything else.
 */
package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.subscrption.ActivitySubscriptionRemoveAds;

import java.util.List;

/** Told by the billing client how a purchase ended: a paid purchase is acknowledged. */
public class PurchaseUpdateListener {

    private final ActivitySubscriptionRemoveAds activity;

    public PurchaseUpdateListener(ActivitySubscriptionRemoveAds activity) {
        this.activity = activity;
    }

    public void a(a_2 billingResult, List<Purchase> purchases) {
        // When the result's a is not 0, or the list is null, the method returns here and nothing
        // is passed on.
        if (billingResult.a != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Purchases in any other state, such as pending, are skipped.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                activity.verifySubscriptionPurchase(purchase);
            }
        }
    }
}
