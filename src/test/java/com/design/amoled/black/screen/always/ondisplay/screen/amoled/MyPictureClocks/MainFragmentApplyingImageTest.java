/*
 * Tests MainFragmentApplyingImage, the page ShowClocksActivity shows when the photo clock pref is
 * on. The clock number pref picks which clock sits over the stored picture. For clock 1, a
 * background refresh keeps the digital clock view updated. The refresh test polls real time on the
 * test thread and pumps the main looper, because the refresh arrives from another thread.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.MyPictureClocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.ShowClocksActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.RoundClocks.RondClockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentApplyingImageTest {
    Application app = RuntimeEnvironment.getApplication();
    CustomizeSharedPreference prefs = new CustomizeSharedPreference(app);

    /**
     * Repeats ShowClocksActivityTest's show and page helpers, which are package-private and so
     * cannot be reached from this package.
     */
    Fragment clockPage() {
        ShowClocksActivity activity = Robolectric.buildActivity(ShowClocksActivity.class).setup().get();
        return activity.getFragmentManager().findFragmentByTag("overlay");
    }

    @Test
    public void theClockPageShowsTheStoredPhotoClockOverThePicture() throws Exception {
        // The picture is written to disk first because the page loads it from the path stored in
        // the photo_Path pref.
        File picture = new File(app.getFilesDir(), "temp_mypic.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // These are PNG bytes under a .jpg name. Bitmap decoding goes by content, so the
            // ImageView still gets a drawable.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        prefs.setPhotoClock(true);
        // Clock number 5 is the round clock with the red flat face, the same mapping the other
        // tests check for number 5.
        prefs.setClockNumber(5);
        prefs.setphoto_Path(picture.getPath());

        Fragment page = clockPage();
        assertTrue(page instanceof MainFragmentApplyingImage);
        RondClockView clock = page.getView().findViewById(R.id.clock);
        assertEquals(View.VISIBLE, clock.getVisibility());
        assertEquals(R.drawable.flat_face_red, shadowOf(clock.mDial).getCreatedFromResId());
        // The picture is only checked to be set, not compared pixel by pixel.
        assertNotNull(((ImageView) page.getView().findViewById(R.id.img_wallpaper)).getDrawable());
    }

    @Test
    public void photoClockOneIsRefreshedWhateverDigitalClockIsChosen() throws Exception {
        prefs.setPhotoClock(true);
        prefs.setClockNumber(1);
        // Digital clock 0 is selected next to photo clock 1 to show that the refresh runs whatever
        // that other choice is.
        prefs.setClock_selected_number(0);
        ActivityController<ShowClocksActivity> controller = Robolectric.buildActivity(ShowClocksActivity.class).setup();
        // The refresh thread posts a refresh at once; it logs "Timer call" after refreshing. Wait up to 5 s.
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("iamino").isEmpty(); i++) {
            // Sleeping lets the refresh thread run, and each idle then runs whatever it posted to
            // the main looper. The loop allows 500 rounds of 10 ms each.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The message has a leading space. get(0) throws an index error if the log never appeared
        // during the wait.
        assertEquals(" Timer call", ShadowLog.getLogsForTag("iamino").get(0).msg);
        // The controller is kept, unlike in clockPage, so the activity can be destroyed after the
        // check.
        View page = controller.get().getFragmentManager().findFragmentByTag("overlay").getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.new_digital_clock).getVisibility());
        controller.destroy();
    }
}
