/*
 * Exercises the three exits of the apply screen, with the clock described by static fields in
 * ClockConstants and ApplyClockActivity. Apply saves the always-on ("Amoled") clock and opens the
 * after-apply screen. Cancel saves a live-wallpaper clock, analog or digital, and opens the
 * chooser activity, whose own started intent is unwrapped down to the wallpaper service. Back puts
 * back the clock that was stored when the screen opened.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.GladeWallpaperServices.ClocksAnalogServiceForWallpapers;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.GladeWallpaperServices.DigitalClocksServiceWallpapers;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities.ShowWallpaperServicesActivity;
import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import constants.ClockConstants;
import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class ApplyClockActivityTest {
    /**
     * The BlockerPrefrences file, read directly for keys that have no PrefsManager getter in these
     * tests.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Created before its static getters and setters are used, both in setUp and in the tests.
        new PrefsManager(RuntimeEnvironment.getApplication());
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("BlockerPrefrences", 0);
        // Statics outlive a test, so every field these tests rely on is set again. The values are
        // distinct (3, 44, 2, 120, 340, 60, 500), so reading the wrong key shows up as a mismatch.
        ApplyClockActivity.clockType = "analog";
        ClockConstants.clockType = "no8";
        ClockConstants.fontIndex = 3;
        ClockConstants.digitalTextSize = 44;
        ClockConstants.dialRes = R.drawable.dial_20;
        ClockConstants.hourRes = R.drawable.flat_hour_hand;
        ClockConstants.minuteRes = R.drawable.flat_minute_hand;
        ClockConstants.textureIndex = 2;
        ClockConstants.showDate = false;
        ClockConstants.showBattery = true;
        ClockConstants.digiX = 120;
        ClockConstants.digiY = 340;
        ClockConstants.analogX = 60;
        ClockConstants.analogY = 500;
        ClockConstants.useDigitalWallpaper = false;
    }

    private ApplyClockActivity open() {
        // setup takes the activity through creation and resume, so everything the screen does on
        // opening has already run when a test clicks.
        return Robolectric.buildActivity(ApplyClockActivity.class).setup().get();
    }

    private static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void applyStoresTheAmoledClockAndOpensTheAfterApplyScreen() {
        // The photo clock is turned on first, so the later assertion proves that Apply switches it
        // off.
        new CustomizeSharedPreference(RuntimeEnvironment.getApplication()).setPhotoClock(true);
        ApplyClockActivity activity = open();

        activity.findViewById(R.id.btn_apply).performClick();

        assertEquals("no8", PrefsManager.loadClockName());
        assertEquals(3, PrefsManager.loadDigiFont());
        assertEquals(44, PrefsManager.loadDigiSize());
        // The dial is stored as its raw resource id under an "Amoled"-prefixed key.
        assertEquals(R.drawable.dial_20, prefs.getInt("Amoledclock_dial", 0));
        assertEquals(2, prefs.getInt("AmoledselectedGraident", 0));
        assertEquals(120, prefs.getInt("AmoledXPosDigi", 0));
        assertEquals(340, prefs.getInt("AmoledYPosDigi", 0));
        assertEquals(60, prefs.getInt("AmoledXPosAnalog", 0));
        assertEquals(500, prefs.getInt("AmoledYPosAnalog", 0));
        // The running always-on page no longer picks the photo clock over the applied one.
        assertFalse(new CustomizeSharedPreference(activity).getPhotoClock());
        assertEquals(AppliedAfterClockActivity.class.getName(), startedClass(shadowOf(activity).getNextStartedActivity()));
        // Apply finishes the screen as well as starting the next one.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFirstOpeningStartsTheVideoAdCounter() {
        open();

        // One opening brings the counter from nothing to 1.
        assertEquals(1, PrefsManager.getVideoAdCount());
    }

    private Intent chooserTarget(Intent started) {
        // The chooser is built from the exact intent the apply screen started, so the extras reach
        // it as they would in the app.
        ShowWallpaperServicesActivity chooser = Robolectric.buildActivity(ShowWallpaperServicesActivity.class, started).setup().get();
        // The chooser starts a system chooser for a result, with the live-wallpaper intent wrapped
        // in EXTRA_INTENT; that inner intent is what this helper returns.
        Intent intent = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        assertTrue(chooser.isFinishing());
        return intent.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void cancelStoresTheAnalogWallpaperAndOpensTheChooserWithTheAnalogService() {
        ApplyClockActivity activity = open();

        activity.findViewById(R.id.btn_cancel).performClick();

        // Cancel stores resource entry names rather than ids, so R.drawable.dial_20 becomes
        // "dial_20".
        assertEquals("dial_20", PrefsManager.getDialName());
        assertEquals("flat_hour_hand", PrefsManager.getHourName());
        assertEquals("flat_minute_hand", PrefsManager.getMinuteName());
        assertEquals(2, PrefsManager.getTextureIndex());
        assertFalse(PrefsManager.isDateEnabled());
        assertTrue(PrefsManager.isBatteryEnabled());
        // The analog path stores 14 as the selected clock number, while the digital path below
        // stores 1.
        assertEquals(14, new CustomizeSharedPreference(activity).getClok_selected_number());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowWallpaperServicesActivity.class.getName(), startedClass(started));
        assertTrue(activity.isFinishing());

        Intent live = chooserTarget(started);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, live.getAction());
        assertEquals(new ComponentName(activity, ClocksAnalogServiceForWallpapers.class),
                live.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void cancelStoresTheDigitalWallpaperWithItsPositionAndOpensTheChooserWithTheDigitalService() {
        ApplyClockActivity.clockType = "digital";
        ClockConstants.useDigitalWallpaper = true;
        // With the edited-position flag on, the stored emoji margins take digiX and digiY (120 and
        // 340).
        PrefsManager.setPosEdited(true);
        ApplyClockActivity activity = open();

        activity.findViewById(R.id.btn_cancel).performClick();

        assertEquals("no8", PrefsManager.getClockStyle());
        assertEquals(44, PrefsManager.getClockSize());
        assertEquals(120, PrefsManager.getEmojiLeftMargin(0));
        assertEquals(340, PrefsManager.getEmojiTopMargin(0));
        assertEquals(1, new CustomizeSharedPreference(activity).getClok_selected_number());
        Intent live = chooserTarget(shadowOf(activity).getNextStartedActivity());
        assertEquals(new ComponentName(activity, DigitalClocksServiceWallpapers.class),
                live.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void backRestoresTheClockSavedWhenTheScreenOpened() {
        // Stored before opening: these are the values the screen finds when it opens, and Back
        // must bring them back.
        prefs.edit().putString("AmoledClockName", "no7").putInt("AmoledDigiFont", 5).putInt("AmoledDigiSize", 36)
                .putInt("Amoledclock_dial", R.drawable.dial_30).putInt("AmoledselectedGraident", 4).commit();
        ApplyClockActivity activity = open();
        // Overwritten while the screen is open, standing in for edits made on it; Back has to undo
        // them.
        prefs.edit().putString("AmoledClockName", "no").putInt("AmoledDigiFont", 1).putInt("AmoledDigiSize", 20)
                .putInt("Amoledclock_dial", R.drawable.dial_15).putInt("AmoledselectedGraident", 0).commit();

        activity.onBackPressed();

        assertEquals("no7", PrefsManager.loadClockName());
        assertEquals(5, PrefsManager.loadDigiFont());
        assertEquals(36, PrefsManager.loadDigiSize());
        assertEquals(R.drawable.dial_30, prefs.getInt("Amoledclock_dial", 0));
        assertEquals(4, prefs.getInt("AmoledselectedGraident", 0));
        assertTrue(activity.isFinishing());
        // Back only restores and finishes; it starts no other screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
