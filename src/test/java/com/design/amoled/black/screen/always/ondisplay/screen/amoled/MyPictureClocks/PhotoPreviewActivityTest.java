/*
 * Checks how PhotoPreviewActivity closes. A single tap, a double tap and a fling each close it
 * only when their own CustomizeSharedPreference setting is on. Gestures are sent with
 * ShowClocksActivityTest's tap and touches helpers to the view of the fragment in
 * android.R.id.content.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.MyPictureClocks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.ShowClocksActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActivityTest {

    static View page(PhotoPreviewActivity preview) {
        // The preview's page is the fragment in the content container, found by id rather than by
        // a tag.
        return preview.getFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    @Test
    public void aTapClosesThePreviewOnlyWhenTheTapSettingIsOn() {
        CustomizeSharedPreference prefs = new CustomizeSharedPreference(RuntimeEnvironment.getApplication());
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class).setup().get();
        // The setting changes after the activity is built, so the tap reads it when the tap
        // happens.
        prefs.setSingle_tap(false);
        ShowClocksActivityTest.tap(page(preview));
        assertFalse(preview.isFinishing());
        prefs.setSingle_tap(true);
        ShowClocksActivityTest.tap(page(preview));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aDoubleTapOrAFlingClosesThePreviewByItsOwnSetting() {
        CustomizeSharedPreference prefs = new CustomizeSharedPreference(RuntimeEnvironment.getApplication());
        prefs.setSingle_tap(false);
        prefs.setDoubble_tap(true);
        prefs.setFiling_tap(true);
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class).setup().get();
        // Two down/up pairs at the same point, 50 ms apart, form a double tap. Single tap is off,
        // so only the double-tap setting can close the preview.
        ShowClocksActivityTest.touches(page(preview), 0, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        assertTrue(preview.isFinishing());
        // A new preview is needed because the first one is already finishing.
        preview = Robolectric.buildActivity(PhotoPreviewActivity.class).setup().get();
        // With dx 200, x runs 5, 205, 405 over 100 ms. The test expects this 400-pixel move to
        // count as a fling.
        ShowClocksActivityTest.touches(page(preview), 200, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        assertTrue(preview.isFinishing());
    }
}
