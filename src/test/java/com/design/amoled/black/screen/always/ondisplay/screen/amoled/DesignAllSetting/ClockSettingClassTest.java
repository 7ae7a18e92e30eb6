/*
 * Inflates the clock views layout into a bare LinearLayout and drives
 * ClockSettingClass.set_clocks_list with a digital clock number and then number 5. It checks that
 * after each such switch only the round clock with the red flat face is visible, and the two
 * digital views are gone.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.RoundClocks.RondClockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockSettingClassTest {

    @Test
    public void aRoundFaceChosenAfterANumberClockIsTheOneShown() {
        Application app = RuntimeEnvironment.getApplication();
        LinearLayout layout = new LinearLayout(app);
        // attachToRoot is true, so the inflated views become children of layout and findViewById
        // on layout reaches them.
        LayoutInflater.from(app).inflate(R.layout.aod_clock_views, layout, true);
        ClockSettingClass settings = new ClockSettingClass();
        // Each pass starts from a different digital number, 1 then 3. The second pass also starts
        // from the state the first pass left behind.
        for (int number : new int[]{1, 3}) {
            settings.set_clocks_list(number, layout, app);
            settings.set_clocks_list(5, layout, app);

            RondClockView clock = layout.findViewById(R.id.clock);
            assertEquals(View.VISIBLE, clock.getVisibility());
            // The dial drawable's shadow records the resource it was created from, which
            // identifies the face picked for number 5.
            assertEquals(R.drawable.flat_face_red, shadowOf(clock.mDial).getCreatedFromResId());
            assertEquals(View.GONE, layout.findViewById(R.id.new_digital_S8clock).getVisibility());
            assertEquals(View.GONE, layout.findViewById(R.id.digitalClock_show2).getVisibility());
        }
    }
}
