/*
 * Shows one clock style inside a given layout, chosen by a spinner position, and styles it from
 * saved preferences. set_clocks_list hides the views of the other styles and shows one view.
 * Positions 0 to 3 set up a number clock with the saved font and colour. Positions 4 to 7 and 12
 * to 14 give the shared round clock view a new set of face and hand drawables. The fields keep the
 * last views looked up so the two getters can hand them back, which means set_clocks_list must run
 * first or the getters return null.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NoteEightWatch;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NoteNineNumberClock;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NumberClockView;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.RoundClocks.RondClockView;

import java.util.Calendar;

public class ClockSettingClass {
    /**
     * Holds whichever number view position 2 or 3 last chose (DigitalClock01 or
     * digitalClock_show2), since both branches reuse this one field.
     */
    NumberClockView numberClock;
    SettingsStyleDigitalClock digitalClockStyleSettings_obj;
    /**
     * Assigned only in positions 0, 2 and 3, and shown only in position 0.
     */
    NoteNineNumberClock newStyleClock;

    /**
     * Assigned by every round position; no getter exposes it.
     */
    RondClockView rondClockView_obj;

    /**
     * Assigned in positions 0 to 3 but made visible only in position 1.
     */
    NoteEightWatch s8Clock;
    /**
     * Rebuilt on every set_clocks_list call, so the values it reads are those saved at the time of
     * the call.
     */
    CustomizeSharedPreference sharedPreference_obj;

    /**
     * Expects clockLayout to hold every id used below with the matching view class. A missing id
     * makes findViewById return null and a wrong class fails the cast. Positions 8 to 11, or any
     * value outside 0 to 7 and 12 to 14, match no branch and leave the layout and fields
     * unchanged.
     */
    public void set_clocks_list(int spinnerPosition, LinearLayout clockLayout, Context applicationContext) {
        sharedPreference_obj = new CustomizeSharedPreference(applicationContext);
        digitalClockStyleSettings_obj = new SettingsStyleDigitalClock();
        /******** DIGITAL CLOCK ***********************************************************/
        if (spinnerPosition == 0) {

            // Diagnostic log only; the image path is read but not applied to any view here.
            Log.i("iaminf", " path digi=== " + sharedPreference_obj.getImage_Path());


            clockLayout.findViewById(R.id.clock).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.digitalClock_show2).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);

            s8Clock = (NoteEightWatch) clockLayout.findViewById(R.id.new_digital_S8clock);
            s8Clock.setVisibility(View.GONE);

            newStyleClock = (NoteNineNumberClock) clockLayout.findViewById(R.id.new_digital_clock);
            newStyleClock.setVisibility(View.VISIBLE);


            // The typeface comes from the saved font number through set_fonts_list. The saved
            // battery level and clock colour are passed straight through.
            newStyleClock.set_newdigital_clock(digitalClockStyleSettings_obj.set_fonts_list(applicationContext, sharedPreference_obj.getClock_font_number()), sharedPreference_obj.getBatteryLevel(), sharedPreference_obj.getClock_color_value());
            // Builds a two-line date: the abbreviated weekday, then the abbreviated month and day
            // with no year. For example, in an English locale this gives "Mon" over "Jan 5"; the
            // exact text follows the device locale.
            String new_digital_date = DateUtils.formatDateTime(applicationContext, Calendar.getInstance().getTime().getTime(), (DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY)) + "\n" + DateUtils.formatDateTime(applicationContext, Calendar.getInstance().getTime().getTime(), (DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH));
            newStyleClock.new_digital_date(new_digital_date);
            // Refresh runs last so the style and the date set above are both in place before the
            // view redraws.
            newStyleClock.new_digital_refresh();
        }
        if (spinnerPosition == 1) {

            clockLayout.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.digitalClock_show2).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.clock).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);

            s8Clock = (NoteEightWatch) clockLayout.findViewById(R.id.new_digital_S8clock);
            s8Clock.setVisibility(View.VISIBLE);
            // Same slots as position 0, but the second argument here is the pixel size of the
            // _20sdp dimension rather than the battery level.
            s8Clock.set_newdigital_clock(digitalClockStyleSettings_obj.set_fonts_list(applicationContext, sharedPreference_obj.getClock_font_number()), applicationContext.getResources().getDimensionPixelSize(R.dimen._20sdp), sharedPreference_obj.getClock_color_value());

            // Same date parts as position 0, joined with a comma on one line instead of a line
            // break, e.g. "Mon,Jan 5".
            String new_digital_date = DateUtils.formatDateTime(applicationContext, Calendar.getInstance().getTime().getTime(), (DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY)) + "," + DateUtils.formatDateTime(applicationContext, Calendar.getInstance().getTime().getTime(), (DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH));
            s8Clock.new_digital_date(new_digital_date);
            s8Clock.new_digital_refresh();
        }
        if (spinnerPosition == 2) {


            // DigitalClock01 is not hidden here because this branch shows it below.
            clockLayout.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.digitalClock_show2).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.clock).setVisibility(View.GONE);


            s8Clock = (NoteEightWatch) clockLayout.findViewById(R.id.new_digital_S8clock);
            s8Clock.setVisibility(View.GONE);

            newStyleClock = (NoteNineNumberClock) clockLayout.findViewById(R.id.new_digital_clock);
            newStyleClock.setVisibility(View.GONE);

            numberClock = (NumberClockView) clockLayout.findViewById(R.id.DigitalClock01);
            numberClock.setVisibility(View.VISIBLE);
            // Position 2 sets colour and typeface only; unlike positions 0 and 1, no date is set
            // and no refresh is called.
            numberClock.setTextColor(sharedPreference_obj.getClock_color_value());
            numberClock.setTypeface(digitalClockStyleSettings_obj.set_fonts_list(applicationContext, sharedPreference_obj.getClock_font_number()));
        }
        if (spinnerPosition == 3) {

            clockLayout.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.clock).setVisibility(View.GONE);

            s8Clock = (NoteEightWatch) clockLayout.findViewById(R.id.new_digital_S8clock);
            s8Clock.setVisibility(View.GONE);

            newStyleClock = (NoteNineNumberClock) clockLayout.findViewById(R.id.new_digital_clock);
            newStyleClock.setVisibility(View.GONE);

            // Reuses the numberClock field for a different view, so after position 3 the field no
            // longer points at DigitalClock01.
            numberClock = (NumberClockView) clockLayout.findViewById(R.id.digitalClock_show2);
            // Only the typeface is applied here; the saved colour is not set on this view.
            numberClock.setVisibility(View.VISIBLE);
            numberClock.setTypeface(digitalClockStyleSettings_obj.set_fonts_list(applicationContext, sharedPreference_obj.getClock_font_number()));
        }
        /******************* ROUND CLOCK *****************************************************************/
        // Every round face hides the number views and shows R.id.clock; each branch below then
        // swaps its drawables, passed as face, hour hand, minute hand, then second hand.
        if ((spinnerPosition >= 4 && spinnerPosition <= 7) || (spinnerPosition >= 12 && spinnerPosition <= 14)) {
            // Only these two views and the round clock are handled in this shared block.
            // new_digital_clock and DigitalClock01 are hidden again inside each round branch.
            clockLayout.findViewById(R.id.new_digital_S8clock).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.digitalClock_show2).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.clock).setVisibility(View.VISIBLE);
        }
        if (spinnerPosition == 4) {
            clockLayout.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
            rondClockView_obj = (RondClockView) clockLayout.findViewById(R.id.clock);
            // Simple flat face. Its second hand drawable is also reused by position 6.
            rondClockView_obj.setClock_drawables(R.drawable.flat_analog_simple_clock,
                    R.drawable.flat_analog_simple_hour,
                    R.drawable.flat_analog_simple_minute,
                    R.drawable.flat_analog_simple_sec);

        }
        if (spinnerPosition == 5) {
            clockLayout.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
            rondClockView_obj = (RondClockView) clockLayout.findViewById(R.id.clock);
            rondClockView_obj.setClock_drawables(R.drawable.flat_face_red,
                    R.drawable.flat_red_hour_hand,
                    R.drawable.flat_red_minute_hand,
                    R.drawable.flat_red_scnd);
        }

        /**********************Custom Clock ********************************************************************/
        if (spinnerPosition == 6) {
            clockLayout.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
            rondClockView_obj = (RondClockView) clockLayout.findViewById(R.id.clock);
            // Custom face and hands, paired with the simple face's second hand because this set
            // has none of its own.
            rondClockView_obj.setClock_drawables(R.drawable.custom_clock,
                    R.drawable.custom_hour,
                    R.drawable.custom_minute,
                    R.drawable.flat_analog_simple_sec);
        }
        if (spinnerPosition == 7) {
            clockLayout.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);

            rondClockView_obj = (RondClockView) clockLayout.findViewById(R.id.clock);
            rondClockView_obj.setClock_drawables(R.drawable.flat_face,
                    R.drawable.flat_hour_hand,
                    R.drawable.flat_minute_hand,
                    R.drawable.sec_needle);


            // Diagnostic log of the saved image path; nothing is applied to the view.
            Log.i("iaminf", " path === " + sharedPreference_obj.getImage_Path());
        }
        // Positions 12, 13 and 14 share the same hour, minute and second drawables and differ only
        // in the face drawable.
        if (spinnerPosition == 12) {
            clockLayout.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
            rondClockView_obj = (RondClockView) clockLayout.findViewById(R.id.clock);
            rondClockView_obj.setClock_drawables(R.drawable.clock5,
                    R.drawable.clock_hour_hand,
                    R.drawable.clock_minute_hand,
                    R.drawable.clock_sec_needle);
        }
        if (spinnerPosition == 13) {

            clockLayout.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
            rondClockView_obj = (RondClockView) clockLayout.findViewById(R.id.clock);
            rondClockView_obj.setClock_drawables(R.drawable.clock6,
                    R.drawable.clock_hour_hand,
                    R.drawable.clock_minute_hand,
                    R.drawable.clock_sec_needle);
        }
        if (spinnerPosition == 14) {
            clockLayout.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
            clockLayout.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
            rondClockView_obj = (RondClockView) clockLayout.findViewById(R.id.clock);
            rondClockView_obj.setClock_drawables(R.drawable.clock1,
                    R.drawable.clock_hour_hand,
                    R.drawable.clock_minute_hand,
                    R.drawable.clock_sec_needle);
        }
    }

    /**
     * Returns null until a call with position 0, 2 or 3. After position 1 or a round position it
     * still returns the view from an earlier call, even though that view is hidden.
     */
    public NoteNineNumberClock getNewStyleClock() {
        return newStyleClock;
    }

    /**
     * Set by positions 0 to 3. Round positions leave it as it was, so it can point at a hidden
     * view or stay null.
     */
    public NoteEightWatch getS8Clock() {
        return s8Clock;
    }
}
