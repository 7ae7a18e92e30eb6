/*
 * Inflates one of two clock layouts and fills its hour, minute, date and AM/PM text views when
 * asked. A stored preference flag picks the layout once, in the constructor, so changing that
 * preference later does not swap the layout of a view that already exists. set_newdigital_clock
 * sets the typeface and colours, new_digital_refresh writes the current time, and new_digital_date
 * writes a caller-supplied date. Every method finds its views by id in the inflated layout, so
 * both layouts need the ids digital_hour, txt_digital_min, txt_digital_day and txt_digital_date.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NoteEightWatch extends RelativeLayout {
    private Context context;
    Time mCalendar;
    CustomizeSharedPreference sharedPreference_obj;
    public NoteEightWatch(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        sharedPreference_obj=new CustomizeSharedPreference(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (sharedPreference_obj.getNoteSevenSmall()){
            // With a null root, the layout_ attributes on the inflated root are dropped. addView
            // then gives the root RelativeLayout's default wrap-content params.
            addView(inflater.inflate(R.layout.content_smsngn8clock, null));
        }else{
            addView(inflater.inflate( R.layout.content_watch_note8, null));

        }
        mCalendar = new Time();
    }
    /**
     * The typeface goes on all four text views, but only the hour and minute take the colour. The
     * date and AM/PM views keep the colour set in the layout.
     */
    public void set_newdigital_clock(Typeface typeface, float size_s, int color_selected){
        TextView digital_hour=(TextView)findViewById(R.id.digital_hour);
        digital_hour.setTypeface(typeface);

        TextView txt_digital_date=(TextView)findViewById(R.id.txt_digital_date);
        txt_digital_date.setTypeface(typeface);

        TextView txt_digital_min=(TextView)findViewById(R.id.txt_digital_min);
        txt_digital_min.setTypeface(typeface);

        TextView txt_digital_day=(TextView)findViewById(R.id.txt_digital_day);
        txt_digital_day.setTypeface(typeface);
        Log.i("iamins"," text colotr = "+color_selected);
        txt_digital_min.setTextColor(color_selected);
        digital_hour.setTextColor(color_selected);


    }
    /**
     * The formatters are rebuilt on every call, so a change to the system 24-hour setting shows at
     * the next refresh. At 14:05, 24-hour mode gives "14" and "05", and 12-hour mode gives "02"
     * and "05". The marker ("PM" in an English locale) is formatted in both modes, so the AM/PM
     * view is filled even on a 24-hour clock.
     */
    public void new_digital_refresh(){

        String txt_hour,txt_min,txt_am_pm;
        SimpleDateFormat df_hour;
        SimpleDateFormat df_min;
        SimpleDateFormat df_am_pm;
        df_am_pm=new SimpleDateFormat("aa", Locale.getDefault());
        if (DateFormat.is24HourFormat(context)){
            df_hour=new SimpleDateFormat("HH", Locale.getDefault());
            df_min=new SimpleDateFormat("mm", Locale.getDefault());

        }else{
            df_hour=new SimpleDateFormat("hh", Locale.getDefault());
            df_min=new SimpleDateFormat("mm", Locale.getDefault());
        }
        // All three fields are formatted from one instant, so a refresh that straddles a minute
        // boundary cannot pair an old hour with a new minute.
        Date new_date = new Date();
        txt_hour = df_hour.format(new_date);
        txt_min = df_min.format(new_date);
        // The marker comes from the same instant as the hour and minute.
        txt_am_pm=df_am_pm.format(new_date);


        TextView digi_hourn=(TextView)findViewById(R.id.digital_hour);
        digi_hourn.setText(txt_hour);


        TextView txt_digi_min=(TextView)findViewById(R.id.txt_digital_min);
        txt_digi_min.setText(txt_min);


        // The AM/PM marker is written into the view with id txt_digital_day.
        TextView digi_day=(TextView)findViewById(R.id.txt_digital_day);
        digi_day.setText(txt_am_pm);




    }
    /**
     * The string is shown exactly as passed, so the caller does all date formatting.
     */
    public void new_digital_date(String s7_date){
        TextView digi_dates=(TextView)findViewById(R.id.txt_digital_date);
        digi_dates.setText(s7_date);





    }
}
