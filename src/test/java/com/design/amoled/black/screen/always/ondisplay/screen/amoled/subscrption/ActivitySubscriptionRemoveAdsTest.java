/*
 * Tests the remove-ads subscription screen. It covers plan card selection with its button and
 * notice texts, closing to MainActivity, behaviour with no billing service or product details, the
 * whole-unit price arithmetic, and which billing listeners set the paid flag in PrefsManager. A
 * fresh activity is built and set up as each test instance is created. backgroundOf and text read
 * a view's background resource id and its text by view id.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.subscrption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import billing.PurchaseUpdateListener;
import callbacks.AcknowledgeListener;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.MainActivity;
import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import purchases.PurchasesQueryListener;
import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class ActivitySubscriptionRemoveAdsTest {

    /**
     * JUnit creates a new instance for each test method, so these initialisers give every test a
     * freshly set-up screen.
     */
    private final ActivityController<ActivitySubscriptionRemoveAds> controller =
            Robolectric.buildActivity(ActivitySubscriptionRemoveAds.class).setup();
    private final ActivitySubscriptionRemoveAds activity = controller.get();

    private int backgroundOf(int id) {
        // The resource id the background drawable was created from, read through its Robolectric
        // shadow.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void planCardsSelectOneAndSetTheButtonText() {
        // Parallel arrays: index 0 weekly, 1 monthly, 2 annual, each with its card's expected
        // button text and notice.
        int[] cards = {R.id.ll_weekly, R.id.ll_monthly, R.id.ll_anualy};
        int[] buttonTexts = {R.string.txt_continue, R.string.txt_continue, R.string.txt_7_days_free_trail};
        int[] notices = {R.string.txt_notrail, R.string.txt_notrail, R.string.txt_autocharge};
        // Tapped in the order annual, monthly, weekly, so each tap must also clear the card picked
        // before it.
        for (int tapped : new int[] {2, 1, 0}) {
            activity.findViewById(cards[tapped]).performClick();
            for (int card = 0; card < cards.length; card++) {
                // Only the tapped card has the selected background; for example, after tapping
                // index 1, the weekly and annual cards show the unselected one.
                assertEquals(card == tapped ? R.drawable.ic_iap_selected : R.drawable.ic_iap_unslected,
                        backgroundOf(cards[card]));
            }
            assertEquals(activity.getString(buttonTexts[tapped]), text(R.id.btn3dayFreeTrialSubscription));
            assertEquals(activity.getString(notices[tapped]), text(R.id.tv_nofreetrail));
        }
        // After the last tap, on weekly, the weekly title is white and the annual title black.
        assertEquals(activity.getColor(R.color.white), activity.weekTitle.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.black), activity.annualTitle.getCurrentTextColor());
    }

    @Test
    public void continueWithNoProductDetailsAsksToTryLaterAndCloses() {
        ((Button) activity.findViewById(R.id.btn3dayFreeTrialSubscription)).performClick();

        // With no product details loaded, continue shows this toast, trailing space included, and
        // finishes the screen.
        assertEquals("Please try later ", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeIconAndBackOpenMainActivity() {
        activity.findViewById(R.id.ivCancelSubscription).performClick();
        assertMainActivityOpened(activity);

        // A second screen is needed because the first is already finishing after the close icon.
        ActivitySubscriptionRemoveAds other =
                Robolectric.buildActivity(ActivitySubscriptionRemoveAds.class).setup().get();
        other.onBackPressed();
        assertMainActivityOpened(other);
    }

    private static void assertMainActivityOpened(ActivitySubscriptionRemoveAds screen) {
        // Consumes the started intent, so each screen's check sees only its own start.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resumeWithNoBillingServiceLeavesTheUserUnpaid() {
        // Pause then resume runs onResume again with no billing service, leaving the details list
        // empty, the paid flag false and the weekly price blank.
        controller.pause().resume();

        assertTrue(activity.productDetailsList.isEmpty());
        assertFalse(PrefsManager.getIsPurchased());
        assertEquals("", text(R.id.tv_weeklyprice));
    }

    @Test
    public void weeklyEquivalentAndDiscountUseWholeUnits() {
        // Expected weekly equivalents: a monthly $12.99 gives 3, and a yearly $49.99 gives 0.
        assertEquals(3, ActivitySubscriptionRemoveAds.parseWeeklyEquivalent(activity, "$12.99", "m"));
        assertEquals(0, ActivitySubscriptionRemoveAds.parseWeeklyEquivalent(activity, "$49.99", "y"));
        assertEquals(0, ActivitySubscriptionRemoveAds.parseWeeklyEquivalent(activity, "$12", "m"));

        // Against a weekly $12.99, a yearly $49.99 is expected to give a 92 percent discount; the
        // same price read as monthly gives -2, so the result can be negative.
        assertEquals(92, ActivitySubscriptionRemoveAds.calculateDiscountPercent(activity, "$12.99", "$49.99", "y"));
        assertEquals(-2, ActivitySubscriptionRemoveAds.calculateDiscountPercent(activity, "$12.99", "$49.99", "m"));
        assertEquals(0, ActivitySubscriptionRemoveAds.calculateDiscountPercent(activity, "$12", "$49.99", "y"));
    }

    @Test
    public void onlyASuccessfulPurchaseHandedOverMarksThePaidUser() throws Exception {
        // A Purchase built from JSON with an empty signature; only the product id and the token
        // are set.
        Purchase purchase = new Purchase("{\"productId\":\"amoled_aod_weekly\",\"purchaseToken\":\"t1\"}", "");

        // A purchase the billing client reports cannot be acknowledged with no billing service.
        new PurchaseUpdateListener(activity).a(b_2.i, Collections.singletonList(purchase));
        assertFalse(PrefsManager.getIsPurchased());

        // After PurchasesQueryListener.a with b_2.i and the same purchase, the flag is expected to
        // be true.
        new PurchasesQueryListener(activity).a(b_2.i, Collections.singletonList(purchase));
        assertTrue(PrefsManager.getIsPurchased());
        // With b_2.j and an empty list the flag keeps its value, while b_2.i with an empty list
        // clears it, so only the b_2.i calls here change the flag.
        new PurchasesQueryListener(activity).a(b_2.j, Collections.emptyList());
        assertTrue(PrefsManager.getIsPurchased());
        new PurchasesQueryListener(activity).a(b_2.i, Collections.emptyList());
        assertFalse(PrefsManager.getIsPurchased());
        // A second purchase whose JSON carries purchaseState 4 and its own token; the test expects
        // it to leave the flag false.
        Purchase pending = new Purchase("{\"purchaseState\":4,\"purchaseToken\":\"t2\"}", "");
        new PurchasesQueryListener(activity).a(b_2.i, Collections.singletonList(pending));
        assertFalse(PrefsManager.getIsPurchased());

        // Starting from false, AcknowledgeListener.a with b_2.i for the first purchase is expected
        // to set the flag again.
        new AcknowledgeListener(activity, purchase).a(b_2.i);
        assertTrue(PrefsManager.getIsPurchased());
    }
}
