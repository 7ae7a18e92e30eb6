/*
 * Robolectric tests for the analog clock editor. Each test builds a fresh activity and drives it
 * through its views: texture grid clicks, show/hide toggles, the apply button, the position button
 * and a battery broadcast. The tests then check the views, the static ClockConstants and
 * ApplyClockActivity fields, and the PrefsManager values the screen writes. Because those fields
 * are static, setUp resets the dial and texture before every test.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities;

import static com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NumberClockActivityTest.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.activities.ApplyClockActivity;
import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import constants.ClockConstants;
import prefs.PrefsManager;
import w3.ClockListAdapter;

@RunWith(RobolectricTestRunner.class)
public class WatchesAnalogsActivityTest {
    @Before
    public void setUp() {
        // Static fields keep their values between tests in one run, so each test starts from
        // dial_20 and texture 0.
        ClockConstants.dialRes = R.drawable.dial_20;
        ClockConstants.textureIndex = 0;
    }

    private WatchesAnalogsActivity open() {
        // setup() takes the activity through create, start and resume, so listeners and receivers
        // are in place when get() returns.
        return Robolectric.buildActivity(WatchesAnalogsActivity.class).setup().get();
    }

    @Test
    public void pickingATextureAppliesItToTheClockTexts() {
        WatchesAnalogsActivity activity = open();
        Shader before = activity.digitalClock.getPaint().getShader();

        // Clicks grid position 3 with id 3. No item view is passed, so only the grid's click
        // listener is exercised.
        activity.gridList.performItemClick(null, 3, 3);

        assertEquals(3, ClockConstants.textureIndex);
        assertEquals(3, ((ClockListAdapter) activity.gridList.getAdapter()).selected);
        Shader after = activity.digitalClock.getPaint().getShader();
        assertTrue(after instanceof BitmapShader);
        // The texture is a new shader object rather than a changed copy of the old one.
        assertNotSame(before, after);
        // Compared by reference: date and battery texts must share the very shader instance set on
        // the time text.
        assertTrue(activity.dateText.getPaint().getShader() == after && activity.batteryText.getPaint().getShader() == after);
    }

    @Test
    public void showTimeAndShowHandsSwitchBetweenHandsAndBareDialWithTime() {
        WatchesAnalogsActivity activity = open();
        assertEquals(View.VISIBLE, activity.analogClock.getVisibility());
        // The hands clock and the bare dial swap between VISIBLE and INVISIBLE, while the digital
        // time uses GONE.
        assertEquals(View.INVISIBLE, activity.bareDialClock.getVisibility());
        assertEquals(View.GONE, activity.digitalClock.getVisibility());

        // Switches to the bare dial with the time and stores hands off, time on; the analog toggle
        // below reverses all of it.
        activity.digitalShowLayout.performClick();
        assertEquals(View.INVISIBLE, activity.analogClock.getVisibility());
        assertEquals(View.VISIBLE, activity.bareDialClock.getVisibility());
        assertEquals(View.VISIBLE, activity.digitalClock.getVisibility());
        assertFalse(PrefsManager.isNeddleEnable());
        assertTrue(PrefsManager.isTimeEnabled());

        activity.analogShowLayout.performClick();
        assertEquals(View.VISIBLE, activity.analogClock.getVisibility());
        assertEquals(View.INVISIBLE, activity.bareDialClock.getVisibility());
        assertEquals(View.GONE, activity.digitalClock.getVisibility());
        assertTrue(PrefsManager.isNeddleEnable());
        assertFalse(PrefsManager.isTimeEnabled());
    }

    @Test
    public void dateToggleHidesTheDateAndApplyRecordsItAndOpensApplyAsAnalog() {
        WatchesAnalogsActivity activity = open();

        activity.dateShowLayout.performClick();
        assertEquals(View.GONE, activity.dateText.getVisibility());
        activity.batteryShowLayout.performClick();
        // The battery toggle is clicked twice, so it ends where it started: the battery row stays
        // visible.
        activity.batteryShowLayout.performClick();
        assertEquals(View.VISIBLE, activity.batteryLayout.getVisibility());

        // The button helper finds the view in the decor tree whose text is the apply label.
        button(activity.getWindow().getDecorView(), activity.getString(R.string.editor_apply)).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyClockActivity.class.getName(), started.getComponent().getClassName());
        // ApplyClockActivity reads its type from a static field, so the editor sets it before
        // starting that screen.
        assertEquals("analog", ApplyClockActivity.clockType);
        assertFalse(ClockConstants.useDigitalWallpaper);
        assertFalse(ClockConstants.showDate);
        assertTrue(ClockConstants.showBattery);
    }

    @Test
    public void positionOpensThePositionScreen() {
        WatchesAnalogsActivity activity = open();

        activity.findViewById(R.id.rel_position_ana).performClick();

        assertEquals(PositionAnalogClockActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void batteryBroadcastSetsTextIconAndStoredLevel() {
        WatchesAnalogsActivity activity = open();

        // The level is a share of the scale: 40 of 50 gives 40 * 100 / 50 = 80, which sets the
        // text, the stored level and the 80 icon.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50));
        // Lets the broadcast reach the receiver registered during setup before the results are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("80%", activity.batteryText.getText().toString());
        assertEquals(80, PrefsManager.getBatteryLevel());
        assertEquals(R.drawable.ic_battery_80, shadowOf(activity.batteryImage.getDrawable()).getCreatedFromResId());
    }
}
