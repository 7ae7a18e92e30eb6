/*
 * Checks the switch on the screen shown after a clock is applied. Once the app's permissions are
 * granted, a click starts the always-on service and records in CustomizeSharedPreference that it
 * runs. Without those permissions, the same click opens the notification permission screen and
 * starts nothing. grantPermissions is borrowed from the main activity's test and is called only
 * after setup.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.activities;

import static com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.MainActivityTest.grantPermissions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.SerivcesAndRecivers.ForOreoServiceDisplayClocks;
import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppliedAfterClockActivityTest {

    @Test
    public void theSwitchStartsTheAlwaysOnServiceOnceThePermissionsAreGranted() {
        Application app = RuntimeEnvironment.getApplication();
        AppliedAfterClockActivity activity = Robolectric.buildActivity(AppliedAfterClockActivity.class).setup().get();
        // Nothing may start during setup, so a service found after the click can only have come
        // from the click.
        assertNull(shadowOf(activity).getNextStartedService());
        // Granted after setup, so only the click runs with the permissions in place.
        grantPermissions();

        activity.findViewById(R.id.btn_Firstservice).performClick();

        assertEquals(ForOreoServiceDisplayClocks.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(new CustomizeSharedPreference(app).getClock_mainservice());
        // Starting the service opens no activity, so the permission screen is skipped.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theSwitchOpensThePermissionScreenWithoutThePermissions() {
        AppliedAfterClockActivity activity = Robolectric.buildActivity(AppliedAfterClockActivity.class).setup().get();
        // Without permissions the button is labelled "Continue".
        assertEquals("Continue", activity.gotItButton.getText().toString());

        activity.findViewById(R.id.btn_Firstservice).performClick();

        assertEquals(NotiPermissionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedService());
        assertFalse(new CustomizeSharedPreference(activity).getClock_mainservice());
    }
}
