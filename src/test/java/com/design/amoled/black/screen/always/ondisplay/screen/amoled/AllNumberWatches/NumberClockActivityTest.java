/*
 * Robolectric tests of NumberClockActivity that read the results back through a separate
 * CustomizeSharedPreference instance. They cover applying a picked clock with and without
 * permissions, storing a colour from the picker's Ok button, and Cancel putting back the colour
 * and font the screen opened with. Two helpers search a view tree: one for a button by its text,
 * one for clickable colour swatches.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches;

import static com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen.MainActivityTest.grantPermissions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.activities.NotiPermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NumberClockActivityTest {

    private Application app;
    private CustomizeSharedPreference prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new CustomizeSharedPreference(app);
    }

    @Test
    public void pickedTileAndApplyStoreClockAndFont() {
        // Only this test grants permissions, and the next test expects apply to go to the
        // permission screen without them.
        grantPermissions();
        prefs.setSideClock(true);
        NumberClockActivity activity = Robolectric.buildActivity(NumberClockActivity.class).setup().get();

        activity.findViewById(R.id.ll_clock).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_clocks).getVisibility());
        activity.findViewById(R.id.rel_digi).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.DigitalClock01).getVisibility());
        activity.findViewById(R.id.btn_digi_apply).performClick();

        // The digital tile is expected to store 2 as both the clock number and the font number,
        // and to switch off the side clock that was set on above.
        assertEquals(2, prefs.getClok_selected_number());
        assertEquals(2, prefs.getClock_font_number());
        assertFalse(prefs.getSideClock());
        // The activity finishes only after a delay, so the main looper is advanced two seconds
        // before checking.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyWithoutPermissionsStoresNothing() {
        prefs.setSideClock(true);
        NumberClockActivity activity = Robolectric.buildActivity(NumberClockActivity.class).setup().get();

        // Without permissions, apply stores neither the picked tile nor the side clock change. It
        // opens NotiPermissionActivity instead, and the screen stays open.
        activity.findViewById(R.id.rel_s8).performClick();
        activity.findViewById(R.id.btn_digi_apply).performClick();

        assertEquals(0, prefs.getClok_selected_number());
        assertTrue(prefs.getSideClock());
        assertFalse(activity.isFinishing());
        assertEquals(NotiPermissionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void colourPickerOkStoresTheColourShown() {
        NumberClockActivity activity = Robolectric.buildActivity(NumberClockActivity.class).setup().get();

        activity.findViewById(R.id.ll_show_popup).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Index 6 is the seventh swatch in the depth-first order that swatches returns. The colour
        // is read from the swatch's own drawable, so the test needs no fixed colour value.
        View swatch = swatches(picker.getWindow().getDecorView()).get(6);
        swatch.performClick();
        int shown = ((GradientDrawable) swatch.getBackground()).getColor().getDefaultColor();
        button(picker.getWindow().getDecorView(), "Ok").performClick();

        assertEquals(shown, prefs.getClock_color_value());
        assertEquals(shown, ((TextView) activity.findViewById(R.id.txt_digital_mins7)).getCurrentTextColor());
    }

    @Test
    public void cancelRestoresColourAndFont() {
        // Values stored before the activity is built are the ones Cancel is expected to put back.
        prefs.setClock_color_value(0xFFFF0000);
        prefs.setClock_font_number(1);
        NumberClockActivity activity = Robolectric.buildActivity(NumberClockActivity.class).setup().get();

        activity.findViewById(R.id.rel_s7).performClick();
        activity.findViewById(R.id.ll_show_popup).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View swatch = swatches(picker).get(6);
        swatch.performClick();
        button(picker, "Ok").performClick();
        // By the time Ok is pressed, font 0 and the picked colour are already stored, so the later
        // assertions show that Cancel overwrites stored values rather than simply not saving.
        assertEquals(0, prefs.getClock_font_number());
        assertEquals(((GradientDrawable) swatch.getBackground()).getColor().getDefaultColor(), prefs.getClock_color_value());

        activity.findViewById(R.id.btn_digi_cancel).performClick();
        assertEquals(0xFFFF0000, prefs.getClock_color_value());
        assertEquals(1, prefs.getClock_font_number());
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first search that returns the first Button whose text equals the given string, or null
     * if none matches; contentEquals compares the CharSequence text directly.
     */
    public static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects every view with a GradientDrawable background and a click listener, parent before
     * children and children in order. Indexes into the result are therefore stable for the same
     * layout.
     */
    public static List<View> swatches(View view) {
        List<View> found = new ArrayList<>();
        if (view.getBackground() instanceof GradientDrawable && view.hasOnClickListeners()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(swatches(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
