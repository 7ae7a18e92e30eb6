package com.design.amoled.black.screen.always.ondisplay.screen.amoled.MyPictureClocks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.ShowClocksActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActivityTest {

    static View page(PhotoPreviewActivity preview) {
        return preview.getFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    @Test
    public void aTapClosesThePreviewOnlyWhenTheTapSettingIsOn() {
        CustomizeSharedPreference prefs = new CustomizeSharedPreference(RuntimeEnvironment.getApplication());
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class).setup().get();
        prefs.setSingle_tap(false);
        ShowClocksActivityTest.tap(page(preview));
        assertFalse(preview.isFinishing());
        prefs.setSingle_tap(true);
        ShowClocksActivityTest.tap(page(preview));
        assertTrue(preview.isFinishing());
    }

    /** Touch events 50 ms and dx pixels apart, then the wait that settles the gesture. */
    static void touches(View view, int dx, int... actions) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], 5 + dx * i, 5, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aDoubleTapOrAFlingClosesThePreviewByItsOwnSetting() {
        CustomizeSharedPreference prefs = new CustomizeSharedPreference(RuntimeEnvironment.getApplication());
        prefs.setSingle_tap(false);
        prefs.setDoubble_tap(true);
        prefs.setFiling_tap(true);
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class).setup().get();
        touches(page(preview), 0, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertTrue(preview.isFinishing());
        preview = Robolectric.buildActivity(PhotoPreviewActivity.class).setup().get();
        touches(page(preview), 200, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        assertTrue(preview.isFinishing());
    }
}
