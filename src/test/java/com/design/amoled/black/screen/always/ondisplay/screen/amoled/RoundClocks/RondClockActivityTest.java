/*
 * Robolectric tests of the round-clock picker screen. Each test builds and sets up a fresh
 * RondClockActivity, clicks views by id, and checks view visibility and the values
 * CustomizeSharedPreference reads back. setUp builds the preferences wrapper over the test
 * application and calls grantPermissions from MainActivityTest before any activity exists.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.RoundClocks;

import static com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.MainActivityTest.grantPermissions;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Application;
import android.view.View;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RondClockActivityTest {

    /**
     * Used only to read back what the activity stored after a click on apply.
     */
    private CustomizeSharedPreference prefs;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        prefs = new CustomizeSharedPreference(app);
        grantPermissions();
    }

    @Test
    public void pickedFaceAndApplyStoreIt() {
        RondClockActivity activity = Robolectric.buildActivity(RondClockActivity.class).setup().get();

        // One tap on rel_digi is expected to select face 5, so clock5 is shown, clock6 is hidden,
        // and apply then stores 5.
        activity.findViewById(R.id.rel_digi).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clock5).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.clock6).getVisibility());
        activity.findViewById(R.id.btn_ana_apply).performClick();

        assertEquals(5, prefs.getClok_selected_number());
    }

    @Test
    public void lockedFaceStaysLockedWhileNoRewardedAdLoads() {
        RondClockActivity activity = Robolectric.buildActivity(RondClockActivity.class).setup().get();
        // Runs the tasks that setup queued on the main looper before the locked face is tapped.
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.analogclock4).performClick();
        // Tapping the locked face is expected to raise an AlertDialog, and its positive button is
        // pressed to ask for the rewarded ad.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // With no rewarded ad loaded, the face stays locked: the toast appears, the lock icon
        // stays visible, clock4 stays hidden and the coin count stays 15.
        assertEquals("Please Wait Ad is loading", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_lockc4).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.clock4).getVisibility());
        assertEquals(15, prefs.getNeedCoinsC4());
        // Apply then stores 6, not 4, because the locked face was never selected.
        activity.findViewById(R.id.btn_ana_apply).performClick();
        assertEquals(6, prefs.getClok_selected_number());
    }
}
