/*
 * Stores the received product list on the activity and finds which list slot holds each plan by
 * the product's place in activity.productIds. It then fills the price texts, the per-week texts
 * and the percent-off texts. The work runs only when the result's a is 0, and it is posted to the
 * UI thread. A plan with no matching product keeps whatever index the activity already held.
 */
package callbacks;

import android.util.Log;

import b3.f_2;

import com.android.billingclient.api.a_2;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.subscrption.ActivitySubscriptionRemoveAds;
import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import java.util.List;

/** Told the weekly, monthly and yearly products: shows their prices and what the longer plans save. */
public class ProductDetailsListener {

    private final ActivitySubscriptionRemoveAds activity;

    public ProductDetailsListener(ActivitySubscriptionRemoveAds activity) {
        this.activity = activity;
    }

    public void a(a_2 billingResult, List productDetails) {
        if (billingResult.a != 0) {
            Log.d("iamnibf", "product details not received: " + billingResult.a);
            return;
        }
        // show changes views, so it runs through runOnUiThread rather than on the calling thread.
        activity.runOnUiThread(() -> show(productDetails));
    }

    private void show(List productDetails) {
        // The list is replaced rather than appended to, so the indexes found below point into this
        // callback's products.
        activity.productDetailsList.clear();
        activity.productDetailsList.addAll(productDetails);
        for (int i = 0; i < productDetails.size(); i++) {
            // The position in productIds decides the plan: 0 is weekly, 1 monthly and 2 yearly. An
            // id not in productIds gives -1 and sets no index. For example, if the yearly product
            // comes first, slot 0 maps to plan 2 and annualIndex becomes 0.
            int plan = activity.productIds.indexOf(((f_2) productDetails.get(i)).c);
            if (plan == 0) {
                activity.weeklyIndex = i;
            } else if (plan == 1) {
                activity.monthlyIndex = i;
            } else if (plan == 2) {
                activity.annualIndex = i;
            }
        }
        // A plan tapped before the details came (or the weekly plan, shown selected from the start)
        // now points at its product.
        activity.selectedIndex = activity.selectedPlan.equals("m") ? activity.monthlyIndex
                : activity.selectedPlan.equals("a") ? activity.annualIndex : activity.weeklyIndex;

        // Each price is read from the list just filled, using the indexes found above.
        String week = price(activity.weeklyIndex);
        String month = price(activity.monthlyIndex);
        String year = price(activity.annualIndex);
        activity.weeklyPrice.setText(week);
        activity.monthlyPrice.setText(month);
        activity.annualPrice.setText(year);
        // The monthly and yearly prices are turned into a per-week figure, with the plan letter
        // "m" or "y" passed along. Below, each is compared with the weekly price to give the
        // percent off.
        activity.monthlyDiscount.setText(activity.getString(R.string.subscription_per_week,
                ActivitySubscriptionRemoveAds.parseWeeklyEquivalent(activity, month, "m")));
        activity.annualDiscount.setText(activity.getString(R.string.subscription_per_week,
                ActivitySubscriptionRemoveAds.parseWeeklyEquivalent(activity, year, "y")));
        activity.monthlyOff.setText(activity.getString(R.string.subscription_off,
                ActivitySubscriptionRemoveAds.calculateDiscountPercent(activity, week, month, "m")));
        activity.annualOff.setText(activity.getString(R.string.subscription_off,
                ActivitySubscriptionRemoveAds.calculateDiscountPercent(activity, week, year, "y")));
    }

    /** The recurring price of the plan's first offer, empty when the plan did not come. */
    private String price(int index) {
        // A negative index returns before get, so the list is never read at a negative position.
        // Only the first entry of the product's h list is used.
        return index < 0 ? "" : ((f_2) activity.productDetailsList.get(index)).h.get(0).b;
    }
}
