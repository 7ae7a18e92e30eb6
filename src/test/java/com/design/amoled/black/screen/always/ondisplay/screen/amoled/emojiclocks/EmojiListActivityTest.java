/*
 * Tests that tapping an emoji tile on EmojiListActivity stores its drawable and opens
 * EmojiClockActivity, both with no ad and with an interstitial ad that fails to show. tapEmoji11
 * finds the tile by its visible text and is static so other tests can reuse it.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.emojiclocks;

import static com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.MainActivityTest.adThatFailsToShow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EmojiListActivityTest {

    static void tapEmoji11(EmojiListActivity activity) {
        ArrayList<View> tiles = new ArrayList<>();
        // Collects every view under the decor whose text matches the emoji_11 string; requiring
        // exactly one match keeps the tap from landing on another tile.
        activity.getWindow().getDecorView().findViewsWithText(tiles, activity.getString(R.string.emoji_11), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tiles.size());
        tiles.get(0).performClick();
    }

    @Test
    public void tappingAnEmojiStoresItAndOpensItsClock() {
        EmojiListActivity activity = Robolectric.buildActivity(EmojiListActivity.class).setup().get();
        tapEmoji11(activity);

        // The emoji_11 tile stores emj_st11.
        assertEquals(R.drawable.emj_st11, new CustomizeSharedPreference(activity).getEmojiClockDrawable());
        assertEquals(EmojiClockActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAdThatFailsToShowStillOpensTheClockAndIsDropped() {
        EmojiListActivity activity = Robolectric.buildActivity(EmojiListActivity.class).setup().get();
        // Lets queued start-up work finish before the ad field is set by hand.
        shadowOf(Looper.getMainLooper()).idle();
        // The test writes mInterstitialAd directly, with the ad supplied by
        // MainActivityTest.adThatFailsToShow.
        activity.mInterstitialAd = adThatFailsToShow();
        tapEmoji11(activity);
        // Runs main-looper work posted by the tap before the field and the next activity are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The failed ad is dropped, and the clock page opens anyway.
        assertNull(activity.mInterstitialAd);
        assertEquals(EmojiClockActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
