/*
 * Draws the live side clock using the same stored settings as the preview screen: colour, font and
 * side, plus the current date and battery level. Views are looked up in onCreateView and styled in
 * onActivityCreated, which relies on those fields being set. The battery receiver is registered on
 * the host activity there and unregistered from it in onDestroy. Every touch on the root view goes
 * to a GestureDetector driven by DetectTouchOnScreen.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.SideBarWatches;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllLogicalWorking.DetectTouchOnScreen;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NumberClockView;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.SettingsStyleDigitalClock;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SideClockFragment extends Fragment {
    /**
     * llPos is declared but never looked up, because this view has no side toggle.
     */
    LinearLayout llLeft, llRight,llPos;
    TextView tvDateleft, tvDateRight, tvBatteryLeft, tvBatteryRight;
    CustomizeSharedPreference sharedPreference_obj;
    SettingsStyleDigitalClock digitalClockStyleSettings_obj;
    NumberClockView dgcLeft, dgcRight;
    GestureDetector mGestureDetector;

    public SideClockFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.content_sideclocks,
                container, false);

        llLeft = (LinearLayout) rootView.findViewById(R.id.ll_left);
        llRight = (LinearLayout) rootView.findViewById(R.id.ll_right);

        dgcLeft = (NumberClockView) rootView.findViewById(R.id.DigitalClockl);
        dgcRight = (NumberClockView) rootView.findViewById(R.id.DigitalClockr);
        tvDateleft = (TextView) rootView.findViewById(R.id.tv_datel);
        tvDateRight = (TextView) rootView.findViewById(R.id.tv_dater);
        tvBatteryLeft = (TextView) rootView.findViewById(R.id.txt_batteryl);
        tvBatteryRight = (TextView) rootView.findViewById(R.id.txt_battery);
        DetectTouchOnScreen gestureDetectorListener
                = new DetectTouchOnScreen(getActivity());
        mGestureDetector
                = new GestureDetector(getActivity(), gestureDetectorListener);
        // Returning true claims the whole touch sequence, so the detector gets the move and up
        // events that follow each down.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                return true;
            }
        });

        return rootView;
    }

    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // This works like the preview's receiver: the raw level gets a percent sign, and a
            // missing extra shows 0%.
            int level = intent.getIntExtra("level", 0);

                tvBatteryLeft.setText(String.valueOf(level) + "%");
            tvBatteryRight.setText(String.valueOf(level) + "%");
        }
    };
    /**
     * This runs after onCreateView, so the clock and label fields used here are already assigned.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedPreference_obj = new CustomizeSharedPreference(getActivity());
        digitalClockStyleSettings_obj = new SettingsStyleDigitalClock();
        dgcRight.setTextColor(sharedPreference_obj.getClock_color_value());
        dgcLeft.setTextColor(sharedPreference_obj.getClock_color_value());
        dgcLeft.setTypeface(digitalClockStyleSettings_obj.set_fonts_list(getActivity(),sharedPreference_obj.getClock_font_number()));
        dgcRight.setTypeface(digitalClockStyleSettings_obj.set_fonts_list(getActivity(),sharedPreference_obj.getClock_font_number()));
        // Registering on the activity ties the receiver to its context, so onDestroy has to
        // unregister it from that same activity.
        getActivity().registerReceiver(mBatInfoReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        set_date();

        // The side is read once: 0 shows the left panel, and any other value shows the right. A
        // change made on the preview screen only shows after this method runs again.
        if(sharedPreference_obj.getSideClock_Pos()==0)
        {
            llRight.setVisibility(View.GONE);
            llLeft.setVisibility(View.VISIBLE);
        }else {
            llRight.setVisibility(View.VISIBLE);
            llLeft.setVisibility(View.GONE);
        }

    }

    public void set_date()
    {
        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd,MMM,yyyy");
        String formattedDate = df.format(today);
        tvDateleft.setText(formattedDate);
        tvDateRight.setText(formattedDate);
    }

    /**
     * The factory adds nothing to the constructor; no arguments are passed, and all settings come
     * from preferences.
     */
    public static SideClockFragment newInstance() {
        SideClockFragment fragment = new SideClockFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mBatInfoReceiver);
    }
}
