/*
 * Shows one photo clock style in a given layout. Every clock view is hidden first. Then the view
 * for the position is shown with the stored font and colour; styles 1 and 2 also get date text and
 * a battery level or a size. The fields for styles 1 and 2 stay null until set_clocks_list runs
 * with that position. They keep the view from an earlier call when a different position is set
 * later.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.MyPictureClocks;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NoteEightWatch;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NoteNineNumberClock;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NumberClockView;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.ClockSettingClass;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.SettingsStyleDigitalClock;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;

import java.util.Calendar;

/**
 * Puts photo clock style 0 to 7 into a layout that holds every clock view id used here, and hides
 * the other clock views: 0 and 3 number clocks, 1 the new style clock, 2 the S8 clock, 4 to 7 the
 * round faces, which ClockSettingClass sets as its numbers 4 to 7. Styles 1 and 2 do not tick by
 * themselves; the getters give them to the caller for refreshing.
 */
public class WatchesChangingClass {
    /**
     * Set only when the position is 0 or 3.
     */
    NumberClockView numberClock;
    SettingsStyleDigitalClock digitalClockStyleSettings_obj;
    NoteNineNumberClock newStyleClock;
    NoteEightWatch s8Clock;
    CustomizeSharedPreference sharedPreference_obj;

    public void set_clocks_list(int position, LinearLayout clockLayout, Context applicationContext) {
        // The preferences and style settings are created fresh on each call, so the clock uses the
        // colour, font and battery level stored at that moment.
        sharedPreference_obj = new CustomizeSharedPreference(applicationContext);
        digitalClockStyleSettings_obj = new SettingsStyleDigitalClock();
        // The typeface comes from the stored font number and is used by whichever style is shown.
        Typeface typeface = digitalClockStyleSettings_obj.set_fonts_list(applicationContext, sharedPreference_obj.getClock_font_number());
        // All five clock views are hidden before one is shown, so switching style leaves no
        // earlier clock visible. The layout must hold all five ids; otherwise findViewById returns
        // null and this line throws.
        clockLayout.findViewById(R.id.DigitalClock01).setVisibility(View.GONE);
        clockLayout.findViewById(R.id.new_digital_clock).setVisibility(View.GONE);
        clockLayout.findViewById(R.id.new_digital_S8clock).setVisibility(View.GONE);
        clockLayout.findViewById(R.id.digitalClock_show2).setVisibility(View.GONE);
        clockLayout.findViewById(R.id.clock).setVisibility(View.GONE);
        // Both strings are taken from the time of this call and are used only by styles 1 and 2.
        String weekday = DateUtils.formatDateTime(applicationContext, Calendar.getInstance().getTime().getTime(), (DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY));
        String monthDay = DateUtils.formatDateTime(applicationContext, Calendar.getInstance().getTime().getTime(), (DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH));
        // Styles 0 and 3 both use NumberClockView and differ only in the view id.
        if (position == 0 || position == 3) {
            numberClock = clockLayout.findViewById(position == 0 ? R.id.DigitalClock01 : R.id.digitalClock_show2);
            numberClock.setVisibility(View.VISIBLE);
            numberClock.setTextColor(sharedPreference_obj.getClock_color_value());
            numberClock.setTypeface(typeface);
        }
        if (position == 1) {
            newStyleClock = clockLayout.findViewById(R.id.new_digital_clock);
            newStyleClock.setVisibility(View.VISIBLE);
            newStyleClock.set_newdigital_clock(typeface, sharedPreference_obj.getBatteryLevel(), sharedPreference_obj.getClock_color_value());
            // Style 1 gets the weekday and date on two lines; style 2 below gets them on one line
            // joined by a comma.
            newStyleClock.new_digital_date(weekday + "\n" + monthDay);
            // Refresh is called only after the clock values and the date text are set.
            newStyleClock.new_digital_refresh();
        }
        if (position == 2) {
            s8Clock = clockLayout.findViewById(R.id.new_digital_S8clock);
            s8Clock.setVisibility(View.VISIBLE);
            // Where style 1 takes the stored battery level, style 2 takes a pixel size from
            // _20sdp.
            s8Clock.set_newdigital_clock(typeface, applicationContext.getResources().getDimensionPixelSize(R.dimen._20sdp), sharedPreference_obj.getClock_color_value());
            s8Clock.new_digital_date(weekday + "," + monthDay);
            s8Clock.new_digital_refresh();
        }
        // Positions 4 to 7 go unchanged to ClockSettingClass with the same layout. Any position
        // outside 0 to 7 leaves every clock view hidden.
        if (position >= 4 && position <= 7) {
            new ClockSettingClass().set_clocks_list(position, clockLayout, applicationContext);
        }
    }

    /**
     * Returns null unless set_clocks_list has run with position 1 on this instance.
     */
    public NoteNineNumberClock getNewStyleClock() {
        return newStyleClock;
    }

    /**
     * Returns null unless set_clocks_list has run with position 2 on this instance.
     */
    public NoteEightWatch getS8Clock() {
        return s8Clock;
    }
}
