/*
 * Builds one clock preview row for each position from 0 to clockCount - 1. getView inflates a new
 * row each time, asks WatchesChangingClass to draw the clock for that position, sets a background
 * for positions 0 to 7 and writes the date and battery text into that row. The position doubles as
 * the clock number.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.MyPictureClocks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Adapter for the clock preview list; its size is fixed by clockCount and items carry no data objects.
 */
public class MainMenuAdapter extends BaseAdapter {
    /**
     * Static, so each new adapter replaces the context used by all adapters.
     */
    static Context context;
    LayoutInflater inflater = null;
    WatchesChangingClass watchSetting_Class_obj;
    int clockCount;
    /**
     * These fields point at the row built last; set_date writes into whichever row getView has
     * just inflated.
     */
    LinearLayout linearLayout_clocks;
    CustomizeSharedPreference sharedPreference_Custom_obj;

    TextView tvDate, tvBattery;

    public MainMenuAdapter(Context context, int clockCount) {
        MainMenuAdapter.context = context;
        watchSetting_Class_obj = new WatchesChangingClass();
        this.clockCount = clockCount;
        inflater = (LayoutInflater) MainMenuAdapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        sharedPreference_Custom_obj = new CustomizeSharedPreference(context);
    }

    public class Holder {
    }

    @Override
    public int getCount() {
        return clockCount;
    }

    @Override
    public Object getItem(int i) {
        // Items carry no data, so callers get null here.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, for example 3 for the fourth clock.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder = new Holder();

        // The passed view is not reused; each call inflates and fills a new row.
        View rowview = inflater.inflate(R.layout.content_main_item, null);

        linearLayout_clocks = (LinearLayout) rowview.findViewById(R.id.linear_clocklist);

        tvDate = (TextView) rowview.findViewById(R.id.tv_date);
        tvBattery = (TextView) rowview.findViewById(R.id.txt_battery);


        // The list position is passed as the clock number, so row 2 shows clock 2.
        watchSetting_Class_obj.set_clocks_list(position, linearLayout_clocks, context);

        // Positions 0 to 7 map to bg_1 to bg_8, for example position 3 to bg_4; from position 8 on
        // the layout background is kept.
        if (position == 0) {
            View bg = linearLayout_clocks.findViewById(R.id.iv_digital_bg);
            bg.setBackgroundResource(R.drawable.bg_1);
        }

        if (position == 1) {
            View bg = linearLayout_clocks.findViewById(R.id.iv_digital_bg);
            bg.setBackgroundResource(R.drawable.bg_2);
        }
        if (position == 2) {
            View bg = linearLayout_clocks.findViewById(R.id.iv_digital_bg);
            bg.setBackgroundResource(R.drawable.bg_3);
        }
        if (position == 3) {
            View bg = linearLayout_clocks.findViewById(R.id.iv_digital_bg);
            bg.setBackgroundResource(R.drawable.bg_4);
        }
        if (position == 4) {
            View bg = linearLayout_clocks.findViewById(R.id.iv_digital_bg);
            bg.setBackgroundResource(R.drawable.bg_5);
        }
        if (position == 5) {
            View bg = linearLayout_clocks.findViewById(R.id.iv_digital_bg);
            bg.setBackgroundResource(R.drawable.bg_6);
        }
        if (position == 6) {
            View bg = linearLayout_clocks.findViewById(R.id.iv_digital_bg);
            bg.setBackgroundResource(R.drawable.bg_7);
        }
        if (position == 7) {
            View bg = linearLayout_clocks.findViewById(R.id.iv_digital_bg);
            bg.setBackgroundResource(R.drawable.bg_8);
        }

        // Must run after tvDate and tvBattery have been bound to this row, or the text would go to
        // the previous row.
        set_date();

        return rowview;
    }

    public void set_date() {


        Date now = Calendar.getInstance().getTime();

        // Same format as the clock screen, for example "Mon,05 March" in the default locale;
        // battery is the stored level with a percent sign.
        SimpleDateFormat df = new SimpleDateFormat("dd MMMM");
        String date = df.format(now);
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EE");
        String dayOfTheWeek = simpleDateformat.format(new Date());


        tvDate.setText(dayOfTheWeek + "," + date);
        tvBattery.setText(sharedPreference_Custom_obj.getBatteryLevel() + "%");
    }
}
