/*
 * Robolectric tests for the digital clock editor. The editor shows one of five views chosen by the
 * static ClockConstants.clockType, and open() sets that field before building the activity. The
 * tests check which view each style code shows and what the no7 style reads from stored
 * preferences. They also check the text size in pixels, the animated gradient ticking, the date
 * and battery toggles and the apply result. The last checks are that a texture pick paints the
 * clock, that the position screen opens, and that destroying the activity unregisters its battery
 * receiver.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities;

import static com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NumberClockActivityTest.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.activities.ApplyClockActivity;
import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import constants.ClockConstants;
import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class WatchesDigitalActivityTest {
    @Before
    public void setUp() {
        // Static defaults reset before each test, since the fields survive from earlier tests.
        ClockConstants.textureIndex = 1;
        ClockConstants.digitalTextSize = 30;
    }

    private WatchesDigitalActivity open(String style) {
        ClockConstants.clockType = style;
        return Robolectric.buildActivity(WatchesDigitalActivity.class).setup().get();
    }

    @Test
    public void eachStyleCodeShowsItsOwnView() {
        // The emoji style shows the emoji the emoji clock screen stored.
        new CustomizeSharedPreference(RuntimeEnvironment.getApplication()).setEmojiClockDrawable(R.drawable.dial_15);
        // Styles and views are listed in the same order, so style i must show view i and leave
        // every other view GONE.
        String[] styles = {"no7", "no8", "no", "anim", "emoji"};
        for (int i = 0; i < styles.length; i++) {
            WatchesDigitalActivity activity = open(styles[i]);
            View[] views = {activity.sevenClock, activity.eightClock, activity.digitalClock,
                    activity.animatedClockText, activity.emojiImage};
            for (int j = 0; j < views.length; j++) {
                assertEquals(styles[i] + " view " + j, i == j ? View.VISIBLE : View.GONE, views[j].getVisibility());
            }
        }
        // A fresh emoji activity, checked for the drawable saved through CustomizeSharedPreference
        // above.
        assertEquals(R.drawable.dial_15, shadowOf(open("emoji").emojiImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void noteSevenShowsTheBatteryLevelAndHidesTheSharedDateAndBattery() {
        new PrefsManager(RuntimeEnvironment.getApplication());
        // The no7 view shows this stored level, formatted as "64%".
        PrefsManager.setBatteryLevel(64);
        // The colour the old clock screens stored.
        new CustomizeSharedPreference(RuntimeEnvironment.getApplication()).setClock_color_value(0xFF00FF00);
        WatchesDigitalActivity activity = open("no7");

        assertEquals("64%", ((TextView) activity.sevenClock.findViewById(R.id.txt_batterys7)).getText().toString());
        assertEquals(0xFF00FF00, ((TextView) activity.sevenClock.findViewById(R.id.txt_digital_min)).getCurrentTextColor());
        // The no7 style carries its own battery text, so the shared date and its toggle are both
        // removed.
        assertEquals(View.GONE, activity.dateText.getVisibility());
        assertEquals(View.GONE, activity.dateShowLayout.getVisibility());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void plainStyleTakesItsSizeInPixels() {
        ClockConstants.digitalTextSize = 45;
        assertEquals(45f, open("no").digitalClock.getTextSize(), 0.01f);
    }

    @Test
    public void animatedStylePaintsTheTimeWithAGradientAndTicksOn() {
        WatchesDigitalActivity activity = open("anim");

        // Two digits, a colon and two digits, such as "07:05".
        assertTrue(activity.animatedClockText.getText().toString().matches("\\d\\d:\\d\\d"));
        Shader first = activity.animatedClockText.getPaint().getShader();
        assertTrue(first instanceof RadialGradient);

        // Advancing the main looper by five seconds runs the scheduled ticks, which must install a
        // new gradient object.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotSame(first, activity.animatedClockText.getPaint().getShader());
    }

    @Test
    public void dateAndBatteryTogglesHideTheirViewsAndApplyRecordsThemAndOpensApplyAsDigital() {
        WatchesDigitalActivity activity = open("no8");

        // The date is toggled twice and ends visible; the battery is toggled once and ends hidden.
        // Apply records both.
        activity.dateShowLayout.performClick();
        activity.batteryShowLayout.performClick();
        assertEquals(View.GONE, activity.dateText.getVisibility());
        assertEquals(View.GONE, activity.batteryLayout.getVisibility());
        activity.dateShowLayout.performClick();
        assertEquals(View.VISIBLE, activity.dateText.getVisibility());

        button(activity.getWindow().getDecorView(), activity.getString(R.string.editor_apply)).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyClockActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("digital", ApplyClockActivity.clockType);
        assertTrue(ClockConstants.useDigitalWallpaper);
        assertTrue(ClockConstants.showDate);
        assertFalse(ClockConstants.showBattery);
    }

    @Test
    public void pickingATexturePaintsTheClockAndPositionOpensItsScreen() {
        WatchesDigitalActivity activity = open("no");

        // Grid position 5 must load the gradient_6 drawable as the clock's texture.
        activity.gridList.performItemClick(null, 5, 5);
        // The bitmap inside the shader is read by reflection so its source resource can be
        // compared.
        Bitmap texture = ReflectionHelpers.getField(activity.digitalClock.getPaint().getShader(), "mBitmap");
        assertEquals(R.drawable.gradient_6, shadowOf(texture).getCreatedFromResId());

        activity.findViewById(R.id.rel_position_digi).performClick();
        assertEquals(PositionDigitalClockActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closingUnregistersTheBatteryReceiver() {
        // The controller is kept rather than just the activity, so the test can drive destroy()
        // later.
        ActivityController<WatchesDigitalActivity> controller = Robolectric.buildActivity(WatchesDigitalActivity.class).setup();
        BroadcastReceiver receiver = controller.get().timeUpdater.batteryReceiver;
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // The receiver must be listed among those registered for the battery-changed action before
        // destroy, and gone after it.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(battery).contains(receiver));

        controller.destroy();

        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(battery).contains(receiver));
    }
}
