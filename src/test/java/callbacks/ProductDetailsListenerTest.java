/*
 * Robolectric test of the subscription screen. It chooses the annual plan, passes three
 * subscription products to ProductDetailsListener, checks the prices and the selected index, and
 * then presses Continue.
 */
package callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import b3.f_2;

import com.android.billingclient.api.b_2;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.subscrption.ActivitySubscriptionRemoveAds;
import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsListenerTest {

    /**
     * Builds product JSON with one offer of two pricing phases, a free phase first and then the
     * given price. The assertions below expect the screen to show the second phase's price.
     */
    private static f_2 product(String id, String price) throws Exception {
        return new f_2("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"subscriptionOfferDetails\":"
                + "[{\"offerIdToken\":\"offer-" + id + "\",\"pricingPhases\":[{\"formattedPrice\":\"Free\"},"
                + "{\"formattedPrice\":\"" + price + "\"}]}]}");
    }

    @Test
    public void detailsFillThePricesAndPointTheSelectedPlanAtItsProduct() throws Exception {
        ActivitySubscriptionRemoveAds activity =
                Robolectric.buildActivity(ActivitySubscriptionRemoveAds.class).setup().get();
        activity.annualLayout.performClick();

        // Products arrive in year, week, month order, unlike the screen's week, month, year order.
        // Each price must still land in its own plan's field.
        new ProductDetailsListener(activity).a(b_2.i, Arrays.asList(
                product(activity.getString(R.string.one_year_product_id), "$49.99"),
                product(activity.getString(R.string.one_week_product_id), "$12.99"),
                product(activity.getString(R.string.one_month_product_id), "$29.99")));

        // Annual was clicked before the details arrived, and the annual product is first in the
        // list passed in; the test expects index 0.
        assertEquals(0, activity.selectedIndex);
        assertEquals("$12.99", activity.weeklyPrice.getText().toString());
        assertEquals("$29.99", activity.monthlyPrice.getText().toString());
        assertEquals("$49.99", activity.annualPrice.getText().toString());

        // With a product for the plan, Continue starts the purchase; with no billing service it ends
        // in the not-ready result and the screen stays.
        activity.continueButton.performClick();
        assertFalse(activity.isFinishing());
    }
}
