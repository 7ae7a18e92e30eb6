/*
 * Clock-page fragment that inflates either the calendar layout or the picture layout, depending on
 * the stored calendar flag. On the picture layout it shows either the saved picture or a chosen
 * emoji drawable, with a date line and a battery percentage. The battery receiver is registered in
 * onActivityCreated and unregistered in onDestroy. onCreateView must have found tvBattery before
 * then, which the fragment lifecycle order ensures. Every touch on the page goes to a
 * GestureDetector driven by DetectTouchOnScreen.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.PictureWatche;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllLogicalWorking.DetectTouchOnScreen;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NumberClockView;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.SettingsStyleDigitalClock;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PhotoWAtchFragment extends Fragment {

    /**
     * Reads the raw "level" extra (0 when absent) and shows it with a percent sign, without
     * dividing by the "scale" extra, so a level of 57 shows as "57%".
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra("level", 0);
            tvBattery.setText(String.valueOf(level) + "%");
        }
    };

    View view;
    ImageView ivCustom;
    ImageView ivEmoji;
    TextView tvDate, tvBattery;
    CustomizeSharedPreference sharedPreference_obj;
    GestureDetector mGestureDetector;
    SettingsStyleDigitalClock digitalClockStyleSettings_obj;
    NumberClockView digitalWatch;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        sharedPreference_obj = new CustomizeSharedPreference(getActivity());
        // The flag is read once per view creation; onActivityCreated checks it again to skip image
        // setup for the calendar layout.
        if (sharedPreference_obj.getCalendarView()) {
            view = inflater.inflate(R.layout.activity_calendar_view, container, false);
        } else {
            view = inflater.inflate(R.layout.activity_selectphoto, container, false);
        }

        ivCustom = (ImageView) view.findViewById(R.id.iv_custom);
        tvDate = view.findViewById(R.id.tv_date);
        tvBattery = view.findViewById(R.id.txt_battery);
        digitalWatch = view.findViewById(R.id.digitalClock_show2);
        ivEmoji = view.findViewById(R.id.iv_emoji);
        // The notification icon view is hidden on this page whichever layout was inflated.
        view.findViewById(R.id.iv_noti).setVisibility(View.GONE);

        DetectTouchOnScreen mDetectTouchOnScreen = new DetectTouchOnScreen(getActivity());
        mGestureDetector = new GestureDetector(getActivity(), mDetectTouchOnScreen);

        // Returning true consumes every event, so the gesture detector receives the whole
        // down-move-up sequence it needs to recognise gestures.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mGestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        digitalClockStyleSettings_obj = new SettingsStyleDigitalClock();
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current level at once and
        // the battery text is filled without waiting for a change.
        getActivity().registerReceiver(mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        set_date();

        // On the picture layout, the emoji flag chooses between the emoji drawable and the image
        // decoded from the path saved by ChoosePhotoActivity; the calendar layout skips both.
        if (!sharedPreference_obj.getCalendarView()) {
            if (!sharedPreference_obj.getEmojiClock()) {
                ivCustom.setImageBitmap(BitmapFactory.decodeFile(sharedPreference_obj.getImage_Path()));
                // Shown, not zoomed, on the clock page: the zoom view would take the page's taps.
                ivCustom.setEnabled(false);
            } else {
                ivCustom.setVisibility(View.GONE);
                ivEmoji.setVisibility(View.VISIBLE);
                ivEmoji.setBackgroundResource(sharedPreference_obj.getEmojiClockDrawable());
            }
        }

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "montse_regular.ttf");
        digitalWatch.setTypeface(typeface);


    }

    public void set_date() {
        Date date = Calendar.getInstance().getTime();
        // Formats the date as a two-digit day, abbreviated month and four-digit year separated by
        // commas, in the default locale.
        DateFormat dateFormat = new SimpleDateFormat("dd,MMM,yyyy");
        String formattedDate = dateFormat.format(date);
        tvDate.setText(formattedDate);
    }

    /**
     * Takes no arguments; all settings are read from shared preferences when the view is created.
     */
    public static PhotoWAtchFragment newInstance() {
        PhotoWAtchFragment fragment = new PhotoWAtchFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated, using the same receiver instance.
        getActivity().unregisterReceiver(mBatInfoReceiver);
    }

}
