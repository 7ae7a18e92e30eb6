package purchases;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.subscrption.ActivitySubscriptionRemoveAds;

import java.util.List;

/**
 * Told the user's active subscriptions: the user is paid while one of them is paid for. A failed
 * query says nothing about them, so it changes nothing.
 */
public class PurchasesQueryListener {

    private final ActivitySubscriptionRemoveAds activity;

    public PurchasesQueryListener(ActivitySubscriptionRemoveAds activity) {
        this.activity = activity;
    }

    public void a(a_2 billingResult, List<Purchase> purchases) {
        // Any nonzero billingResult.a returns before adsHelper is touched, so a failed query never
        // clears a paid user.
        if (billingResult.a != 0) {
            return;
        }
        // One PURCHASED entry is enough. An empty list, or only pending entries, stores unpaid.
        boolean paid = false;
        for (Purchase purchase : purchases) {
            paid |= purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
        }
        activity.adsHelper.setIsPurchased(paid);
    }
}
