/*
 * Inflates the not7_clock_content layout and, on each updateTime call from outside, writes the
 * hour and minute into its text views. applyShader fills the hour and minute glyphs with a bitmap
 * shader, and applyTypeface sets the font, battery percentage and minute colour. Children are
 * looked up by id on every call.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.CustomViews;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.CurrentTime;

import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class WatchesNoteSevenView extends RelativeLayout {

    public final Context context;


    public WatchesNoteSevenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addView(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.not7_clock_content, null));
    }

    public final void updateTime() {
        String str_hour;
        String str_minutes;
        if (DateFormat.is24HourFormat(context)) {
            str_hour = CurrentTime.format(new SimpleDateFormat("HH", Locale.getDefault()));
            str_minutes = CurrentTime.format(new SimpleDateFormat("mm", Locale.getDefault()));
        } else {
            // In 12-hour mode "h" gives an unpadded hour from 1 to 12, while 24-hour mode keeps
            // the zero-padded "HH".
            str_hour = CurrentTime.format(new SimpleDateFormat("h", Locale.getDefault()));
            str_minutes = CurrentTime.format(new SimpleDateFormat("mm", Locale.getDefault()));
        }

        ((TextView) findViewById(R.id.digital_hour)).setText(str_hour);
        ((TextView) findViewById(R.id.txt_digital_min)).setText(str_minutes);
    }


    /**
     * The shader reaches only the hour and minute paints; other text views keep plain colour.
     */
    public final void applyShader(BitmapShader bitmapShader) {
        ((TextView) findViewById(R.id.digital_hour)).invalidate();
        ((TextView) findViewById(R.id.txt_digital_min)).invalidate();
        ((TextView) findViewById(R.id.digital_hour)).getPaint().setShader(bitmapShader);
        ((TextView) findViewById(R.id.txt_digital_min)).getPaint().setShader(bitmapShader);
    }

    /**
     * batt is shown as a percentage, for example 80 becomes "80%". The colour is applied to the
     * minutes only, and the date view gets the typeface but no text here.
     */
    public final void applyTypeface(Typeface tf, int batt, int color) {
        ((TextView) findViewById(R.id.digital_hour)).setTypeface(tf);
        ((TextView) findViewById(R.id.txt_digital_date)).setTypeface(tf);
        ((TextView) findViewById(R.id.txt_digital_min)).setTypeface(tf);
        ((TextView) findViewById(R.id.txt_batterys7)).setText(batt + "%");
        ((TextView) findViewById(R.id.txt_batterys7)).setTypeface(tf);
        ((TextView) findViewById(R.id.txt_digital_min)).setTextColor(color);
    }
}
