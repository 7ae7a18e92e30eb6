/*
 * Inflates one of two clock layouts, chosen by the same stored flag as the other number clock, and
 * fills the hour, minute, date and battery views. set_newdigital_clock applies the typeface,
 * writes the battery percentage and colours only the minute. new_digital_refresh writes the
 * current hour and minute without any AM/PM marker. new_digital_date shows a caller-formatted
 * date. Each method looks its views up by id, so both layouts need the ids digital_hour,
 * txt_digital_min, txt_digital_date and txt_batterys7.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NoteNineNumberClock extends RelativeLayout {
    private Context context;
    Time mCalendar;
    CustomizeSharedPreference sharedPreference_obj;
    public NoteNineNumberClock(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        sharedPreference_obj=new CustomizeSharedPreference(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout choice is made once, in the constructor, so a later change to the flag does
        // not affect a view that already exists.
        if (sharedPreference_obj.getNoteSevenSmall()){
            addView(inflater.inflate(R.layout.content_smngn7watch, null));
        }else{
            addView(inflater.inflate( R.layout.content_watch_note7, null));

        }
        mCalendar = new Time();
    }
    /**
     * The battery level is shown with a percent sign, so 85 becomes "85%". Only the minute view
     * takes the colour, so the hour, date and battery keep their layout colours.
     */
    public void set_newdigital_clock(Typeface typeface, int battery_level, int color_selected){
        TextView digital_hour=(TextView)findViewById(R.id.digital_hour);
        digital_hour.setTypeface(typeface);

        TextView txt_digital_date=(TextView)findViewById(R.id.txt_digital_date);
        txt_digital_date.setTypeface(typeface);

        TextView txt_digital_min=(TextView)findViewById(R.id.txt_digital_min);
        txt_digital_min.setTypeface(typeface);




        TextView txt_batterys7=(TextView)findViewById(R.id.txt_batterys7);
        txt_batterys7.setText(battery_level+"%");
        txt_batterys7.setTypeface(typeface);

        txt_digital_min.setTextColor(color_selected);


    }
    public void new_digital_refresh(){

        String txt_hour,txt_min;
        SimpleDateFormat df_hour;
        SimpleDateFormat df_min;
            if (DateFormat.is24HourFormat(context)){
                df_hour=new SimpleDateFormat("HH", Locale.getDefault());
                df_min=new SimpleDateFormat("mm", Locale.getDefault());

            }else{
                // The 12-hour pattern "h" has no leading zero, unlike the 24-hour "HH". At 21:05
                // the 24-hour mode shows "21" and the 12-hour mode shows "9". At 09:05 they show
                // "09" and "9".
                df_hour=new SimpleDateFormat("h", Locale.getDefault());
                df_min=new SimpleDateFormat("mm", Locale.getDefault());
            }
            // The hour and minute come from this one Date, so they always belong to the same
            // instant.
            Date new_date = new Date();
            txt_hour = df_hour.format(new_date);
            txt_min = df_min.format(new_date);



        TextView digi_hourn=(TextView)findViewById(R.id.digital_hour);
        digi_hourn.setText(txt_hour);


            TextView txt_digi_min=(TextView)findViewById(R.id.txt_digital_min);
        txt_digi_min.setText(txt_min);



    }
    /**
     * The text is set verbatim, so the caller supplies the formatted date.
     */
    public void new_digital_date(String s7_date){
            TextView digi_dates=(TextView)findViewById(R.id.txt_digital_date);
        digi_dates.setText(s7_date);





    }
}
