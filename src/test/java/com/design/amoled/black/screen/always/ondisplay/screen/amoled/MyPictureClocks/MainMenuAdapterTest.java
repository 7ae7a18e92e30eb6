/*
 * Tests the photo clock list on MainActivity. With the phone and overlay permissions granted,
 * tapping a row stores that row's number as the photo clock, copies the image path into the photo
 * path, turns the side clock off and opens PhotoPreviewActivity. Without the permissions, the tap
 * opens NotiPermissionActivity and leaves the prefs alone. The preview is then built from the
 * started intent to check which clock row 2 shows.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.MyPictureClocks;

import static com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.MainActivityTest.grantPermissions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.MainActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.activities.NotiPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuAdapterTest {
    Application app = RuntimeEnvironment.getApplication();
    CustomizeSharedPreference prefs = new CustomizeSharedPreference(app);

    /** Taps row 2 of MainActivity's photo clock list and returns the activity it started. */
    Intent tapRowTwo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView rows = main.findViewById(R.id.lv_photo_clocks);
        // The list must hold exactly 8 rows, which also keeps index 2 in range.
        assertEquals(8, rows.getAdapter().getCount());
        // Position and id are both 2. The row view is built directly from the adapter for the
        // click.
        rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
        // Returns null if the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tappingRowTwoAppliesPhotoClockTwoAndPreviewsItsS8Clock() {
        grantPermissions();
        // The side clock is on beforehand so the tap can be seen to turn it off.
        prefs.setSideClock(true);
        // The image path pref is the source, and the tap must copy it into the photo path pref.
        prefs.setImage_Path("/data/temp_mypic.jpg");

        Intent preview = tapRowTwo();
        // Row 2 maps to clock number 2, so the row position and the clock number are the same
        // here.
        assertEquals(2, prefs.getClockNumber());
        assertEquals("/data/temp_mypic.jpg", prefs.getphoto_Path());
        assertTrue(prefs.getPhotoClock());
        assertFalse(prefs.getSideClock());
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());

        // The preview is built from the intent the tap produced, so any extras the tap attached
        // reach it.
        View page = PhotoPreviewActivityTest.page(Robolectric.buildActivity(PhotoPreviewActivity.class, preview).setup().get());
        assertEquals(View.VISIBLE, page.findViewById(R.id.new_digital_S8clock).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.new_digital_clock).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.clock).getVisibility());
    }

    @Test
    public void withoutThePermissionsATapAsksForThemAndAppliesNothing() {
        // grantPermissions is not called here, so the tap finds neither permission.
        Intent started = tapRowTwo();
        assertEquals(NotiPermissionActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(prefs.getPhotoClock());
    }
}
