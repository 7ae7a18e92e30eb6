/*
 * Tests ShowClocksActivity, which hosts one clock fragment under the tag overlay. It covers which
 * fragment the clock prefs pick, how taps and the volume-down key close the screen, and how the
 * screen takes and frees a proximity wake lock and its sensor listener across the lifecycle. show,
 * page, tap and touches are static because other test classes call them.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.MyPictureClocks.MainFragmentApplyingImage;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.PictureWatche.PhotoWAtchFragment;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.SideBarWatches.SideClockFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShowClocksActivityTest {
    CustomizeSharedPreference prefs = new CustomizeSharedPreference(RuntimeEnvironment.getApplication());

    /**
     * setup takes the activity through create, start and resume, so the overlay fragment and its
     * view exist when page is called.
     */
    static ShowClocksActivity show() {
        return Robolectric.buildActivity(ShowClocksActivity.class).setup().get();
    }

    static Fragment page(ShowClocksActivity activity) {
        // Returns null if no fragment was added under the tag overlay. Callers use the result
        // without checking.
        return activity.getFragmentManager().findFragmentByTag("overlay");
    }

    /** A single tap on the page's background, then the wait that confirms it is not a double tap. */
    public static void tap(View view) {
        // dx is 0, so both events land on the same point (5, 5).
        touches(view, 0, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
    }

    /** Touch events 50 ms and dx pixels apart, then the wait that settles the gesture. */
    public static void touches(View view, int dx, int... actions) {
        // All events of one gesture share this downTime, and each event time steps 50 ms from it.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            // Example: three actions with dx 200 give events at t, t+50 and t+100, at x = 5, 205
            // and 405, with y fixed at 5.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], 5 + dx * i, 5, 0));
        }
        // One second of looper time is well past the wait for a second tap, so single-tap handling
        // has run by the time the helper returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void picksSideThenPictureThenPhotoThenDefaultPage() {
        prefs.setSideClock(true);
        prefs.setPictureClock(true);
        prefs.setPhotoClock(true);
        // Each show builds a new activity that reads the prefs again. The picture pref maps to
        // PhotoWAtchFragment and the photo pref maps to MainFragmentApplyingImage, not the other
        // way round.
        assertTrue(page(show()) instanceof SideClockFragment);
        prefs.setSideClock(false);
        assertTrue(page(show()) instanceof PhotoWAtchFragment);
        prefs.setPictureClock(false);
        assertTrue(page(show()) instanceof MainFragmentApplyingImage);
        prefs.setPhotoClock(false);
        assertTrue(page(show()) instanceof FragmentClocksDisplay);
    }

    @Test
    public void aSingleTapClosesThePageOnlyWhenItsSettingIsOn() {
        ShowClocksActivity activity = show();
        // The pref changes after the activity is built and the tap still follows it, so the page
        // reads the single-tap setting when the tap happens.
        prefs.setSingle_tap(false);
        tap(page(activity).getView());
        assertFalse(activity.isFinishing());
        prefs.setSingle_tap(true);
        tap(page(activity).getView());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSingleTapOnThePhotoClosesThePictureClockPage() {
        prefs.setPictureClock(true);
        prefs.setSingle_tap(true);
        ShowClocksActivity activity = show();
        tap(page(activity).getView());
        assertTrue(activity.isFinishing());
    }

    static void proximity(ShowClocksActivity activity, float distance) {
        // Feeds a reading straight into the activity's SensorEventListener callback, with no
        // registered sensor needed. values[0] is the distance, and 0 means covered in these tests.
        activity.onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY), new float[] {distance}).build());
    }

    @Test
    public void coveringHoldsOneProximityLockThatUncoveringOrClosingReleases() {
        ShowClocksActivity activity = show();
        proximity(activity, 0);
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        // A repeated covered reading followed by one uncovered reading must leave the first lock
        // released.
        proximity(activity, 0);
        proximity(activity, 5);
        assertFalse(first.isHeld());

        // A second activity is covered and then destroyed while still covered, which must release
        // the newest wake lock as well.
        ActivityController<ShowClocksActivity> page = Robolectric.buildActivity(ShowClocksActivity.class).setup();
        proximity(page.get(), 0);
        page.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void theProximityListenerStopsWhilePausedAndReturnsOnResume() {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // A proximity sensor is added to the shadow SensorManager so the activity has something to
        // register against on resume.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
        ActivityController<ShowClocksActivity> page = Robolectric.buildActivity(ShowClocksActivity.class).setup();
        page.pause();
        // The check looks for the activity itself, because the activity is the listener object.
        assertFalse(shadowOf(sensors).hasListener(page.get()));
        page.resume();
        assertTrue(shadowOf(sensors).hasListener(page.get()));
    }

    @Test
    public void volumeDownClosesThePageOtherKeysDoNot() {
        ShowClocksActivity activity = show();
        // Back is sent as ACTION_DOWN only, and the screen must stay open for it. Volume down
        // closes the screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(activity.isFinishing());
    }
}
