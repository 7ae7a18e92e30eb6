/*
 * Tests SideClockActivity's position toggle, apply button and colour picker against values read
 * back through CustomizeSharedPreference. pickColour opens the colour dialog, taps the fourth
 * swatch found by NumberClockActivityTest.swatches, confirms with Ok, and checks that the stored
 * colour equals that swatch's background. The cancel and back cases then check that the colour
 * stored before the activity started is put back.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.SideBarWatches;

import static com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.MainActivityTest.grantPermissions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NumberClockActivityTest;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SideClockActivityTest {

    private Application app;
    private CustomizeSharedPreference prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new CustomizeSharedPreference(app);
    }

    @Test
    public void positionToggleAndApplyStoreTheSideClock() {
        grantPermissions();
        // Picture clock is set on first so that apply can be seen switching it off in favour of
        // the side clock.
        prefs.setPictureClock(true);
        SideClockActivity activity = Robolectric.buildActivity(SideClockActivity.class).setup().get();

        // One tap on ll_pos stores position 1 and shows the right-hand layout while hiding the
        // left.
        activity.findViewById(R.id.ll_pos).performClick();
        assertEquals(1, prefs.getSideClock_Pos());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_right).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_left).getVisibility());
        activity.findViewById(R.id.btn_side_apply).performClick();

        assertTrue(prefs.getSideClock());
        assertFalse(prefs.getPictureClock());
    }

    @Test
    public void cancelAndBackRestoreTheColour() {
        // Stored before the activity is built; pickColour overwrites it, and cancel must bring
        // back this value.
        prefs.setClock_color_value(0xFFFF0000);
        SideClockActivity activity = Robolectric.buildActivity(SideClockActivity.class).setup().get();
        pickColour(activity);
        activity.findViewById(R.id.btn_side_cancel).performClick();
        assertEquals(0xFFFF0000, prefs.getClock_color_value());

        // Built again so that back is tested from the same starting colour, 0xFFFF0000.
        activity = Robolectric.buildActivity(SideClockActivity.class).setup().get();
        pickColour(activity);
        // Back must both restore the colour and finish the activity.
        activity.onBackPressed();
        assertEquals(0xFFFF0000, prefs.getClock_color_value());
        assertTrue(activity.isFinishing());
    }

    private void pickColour(SideClockActivity activity) {
        activity.findViewById(R.id.rel_color).performClick();
        // The picker's views are reached through the latest dialog's decor view.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Index 3 is the fourth swatch, and its GradientDrawable colour is what Ok should store.
        View swatch = NumberClockActivityTest.swatches(picker).get(3);
        swatch.performClick();
        NumberClockActivityTest.button(picker, "Ok").performClick();
        // The colour is already stored once Ok is pressed, before any apply, which is why cancel
        // and back have something to undo.
        assertEquals(((GradientDrawable) swatch.getBackground()).getColor().getDefaultColor(), prefs.getClock_color_value());
    }
}
