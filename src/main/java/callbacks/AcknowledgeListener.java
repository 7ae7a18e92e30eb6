package callbacks;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.subscrption.ActivitySubscriptionRemoveAds;

/** Told whether a purchase was acknowledged: an acknowledged purchase makes the user paid. */
public class AcknowledgeListener {

    private final ActivitySubscriptionRemoveAds activity;

    /**
     * The purchase is not kept; only the activity is needed to set the paid flag.
     */
    public AcknowledgeListener(ActivitySubscriptionRemoveAds activity, Purchase purchase) {
        this.activity = activity;
    }

    public void a(a_2 billingResult) {
        // Only a 0 result sets the paid flag. Any other result leaves the stored flag as it was.
        if (billingResult.a == 0) {
            activity.adsHelper.setIsPurchased(true);
        }
    }
}
