/*
 * Inflates the note8_content_soft layout and fills its hour, minute and AM/PM text views when a
 * caller invokes updateTime; the view has no timer of its own. applyShader and applyTypeface
 * restyle those text views. Each call looks up the children by id, so every id used must exist in
 * the layout, or the call on the null result throws NullPointerException.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.CustomViews;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.CurrentTime;

import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WatchesNoteEfightView extends RelativeLayout {
    public final Context context;


    public WatchesNoteEfightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with a null root drops the layout root's width and height attributes, so the
        // child gets RelativeLayout's default wrap-content params.
        addView(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.note8_content_soft, null));
    }

    public final void updateTime() {
        String str_hour;
        String str_minutes;
        // The system 24-hour setting picks "HH" (00 to 23) or "hh" (01 to 12, zero-padded);
        // minutes are "mm" in both cases.
        if (DateFormat.is24HourFormat(context)) {
            str_hour = CurrentTime.format(new SimpleDateFormat("HH", Locale.getDefault()));
            str_minutes = CurrentTime.format(new SimpleDateFormat("mm", Locale.getDefault()));
        } else {
            str_hour = CurrentTime.format(new SimpleDateFormat("hh", Locale.getDefault()));
            str_minutes = CurrentTime.format(new SimpleDateFormat("mm", Locale.getDefault()));
        }

        // "aa" gives the AM/PM marker in the default locale and is set in both modes.
        String str_day = new SimpleDateFormat("aa", Locale.getDefault()).format(new Date());

        ((TextView) findViewById(R.id.digital_hour)).setText(str_hour);
        ((TextView) findViewById(R.id.txt_digital_min)).setText(str_minutes);
        ((TextView) findViewById(R.id.txt_digital_day)).setText(str_day);
    }


    /**
     * Only the hour and minute text are drawn with the shader's bitmap; the date and AM/PM views
     * keep their plain paint.
     */
    public final void applyShader(BitmapShader bitmapShader) {
        ((TextView) findViewById(R.id.digital_hour)).invalidate();
        ((TextView) findViewById(R.id.txt_digital_min)).invalidate();
        ((TextView) findViewById(R.id.digital_hour)).getPaint().setShader(bitmapShader);
        ((TextView) findViewById(R.id.txt_digital_min)).getPaint().setShader(bitmapShader);
    }

    /**
     * color is only logged here, and font_size (px) reaches only hour and minutes.
     */
    public final void applyTypeface(Typeface tf, float font_size, int color) {
        ((TextView) findViewById(R.id.digital_hour)).setTypeface(tf);
        ((TextView) findViewById(R.id.txt_digital_date)).setTypeface(tf);
        ((TextView) findViewById(R.id.txt_digital_min)).setTypeface(tf);
        ((TextView) findViewById(R.id.txt_digital_day)).setTypeface(tf);
        Log.i("iamins", " text colotr = " + color);
        ((TextView) findViewById(R.id.txt_digital_min)).setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
        ((TextView) findViewById(R.id.digital_hour)).setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
    }
}
