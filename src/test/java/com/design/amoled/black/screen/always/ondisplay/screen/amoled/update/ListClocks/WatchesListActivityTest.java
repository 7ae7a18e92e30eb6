/*
 * Opens the clock list screen in dial and digital modes and checks three things: the items it
 * lists, the editor a tap opens along with the values it leaves in ClockConstants, and how the
 * purchase state changes the grid. Static fields in ClockConstants pick the mode and receive the
 * selection, so setUp and open set them before each activity starts. AsyncTask work runs inline
 * and the main looper is idled, so the list is filled and laid out before any assertion.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.ListClocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import constants.ClockConstants;
import prefs.PrefsManager;
import v3.WatchModel;
import v3.WatchSpanSizeLookup;

@RunWith(RobolectricTestRunner.class)
public class WatchesListActivityTest {
    /**
     * Package prefix of the editor activities; a class name is appended to compare against a
     * started intent's component.
     */
    private static final String EDITORS = "com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities.";

    @Before
    public void setUp() {
        // Runs AsyncTask jobs on the calling thread, so whatever the activity loads that way is
        // finished before the test checks the list.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // These statics keep their values from earlier tests in the same process, so known values
        // are set before every test.
        ClockConstants.dialRes = R.drawable.dial_15;
        ClockConstants.clockType = "no";
    }

    private WatchesListActivity open(boolean dialMode) {
        ClockConstants.isDialMode = dialMode;
        WatchesListActivity activity = Robolectric.buildActivity(WatchesListActivity.class).setup().get();
        // Idling runs the posted work and layout, so view holders exist for the visible positions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent tap(WatchesListActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers tap only early positions.
        activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void dialModeListsTheDialsAndATapOpensTheAnalogEditorWithThatDial() {
        WatchesListActivity activity = open(true);

        // There are 27 dials, dial_15 through dial_41, so index 2 is dial_17, the one the tap
        // below must leave in dialRes.
        assertEquals(27, activity.watchAdapter.getItemCount());
        for (int i = 0; i < 27; i++) {
            assertEquals(activity.getResources().getIdentifier("dial_" + (15 + i), "drawable", activity.getPackageName()),
                    activity.watchList.get(i).fontClockImage);
        }

        Intent started = tap(activity, 2);
        assertEquals(EDITORS + "WatchesAnalogsActivity", started.getComponent().getClassName());
        // The tap replaces the dial_15 that setUp placed in the shared static.
        assertEquals(R.drawable.dial_17, ClockConstants.dialRes);
    }

    @Test
    public void digitalModeListsTheEightStylesAndATapOpensTheDigitalEditorWithItsCode() {
        WatchesListActivity activity = open(false);

        List<String> codes = new ArrayList<>();
        for (WatchModel watch : activity.watchList) {
            codes.add(watch.clockType);
        }
        // Index 3 is the only "no7" entry, so tapping it makes the clock type change from setUp's
        // "no" visible.
        assertEquals(Arrays.asList("no8", "no8", "no8", "no7", "no", "no", "no", "no"), codes);
        assertEquals(R.drawable.digi_1, activity.watchList.get(0).fontClockImage);
        assertEquals(R.drawable.digi_8, activity.watchList.get(7).fontClockImage);

        Intent started = tap(activity, 3);
        assertEquals(EDITORS + "WatchesDigitalActivity", started.getComponent().getClassName());
        assertEquals("no7", ClockConstants.clockType);
        // A digital tap also resets the text size to _14sdp and the texture index to 0.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen._14sdp), ClockConstants.digitalTextSize);
        assertEquals(0, ClockConstants.textureIndex);
    }

    @Test
    public void unpaidUserGetsNoAdRowWhileNoAdLoadsAndTheGridStillLaysOut() {
        WatchesListActivity activity = open(true);

        GridLayoutManager manager = (GridLayoutManager) activity.recyclerView.getLayoutManager();
        assertTrue(manager.getSpanSizeLookup() instanceof WatchSpanSizeLookup);
        // A span of 1 for position 0 means the first row is an ordinary cell, with no ad row in
        // front of it.
        assertEquals(1, manager.getSpanSizeLookup().getSpanSize(0));
        // At least three laid-out children show that the grid still lays out while no ad is
        // present.
        assertTrue(activity.recyclerView.getChildCount() >= 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_adborder).getVisibility());
    }

    @Test
    public void purchaserGetsNeitherAdLoaderNorAdBorder() {
        new PrefsManager(RuntimeEnvironment.getApplication());
        // Set before the activity opens, so its setup already sees the purchase.
        PrefsManager.setIsPurchased(true);
        WatchesListActivity activity = open(true);

        GridLayoutManager manager = (GridLayoutManager) activity.recyclerView.getLayoutManager();
        // No ad-aware span lookup is installed, and the list keeps exactly the 27 dials.
        assertFalse(manager.getSpanSizeLookup() instanceof WatchSpanSizeLookup);
        assertEquals(27, activity.watchAdapter.getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.rel_adborder).getVisibility());
    }
}
