/*
 * Shows the analog clock editing screen and sets up everything it needs in onCreate. It looks up
 * the views and marks the clock as enabled and analog as selected in PrefsManager. It loads one
 * dial with full hands, which is shown, and one with empty hands, which is hidden. It then hands
 * this activity to the click listeners, the list adapter and two helpers, sets the date text and
 * applies the current texture. onDestroy depends on the TimeUpdater built in onCreate to
 * unregister its battery receiver.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.CustomViews.WatcheAnalogView;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.CustomViews.WatcheDigitalView;
import com.design.amoled.black.screen.amoledscreen.alwaysondisplay.R;

import androidx.appcompat.app.AppCompatActivity;

import prefs.PrefsManager;

import constants.ClockConstants;

import w3.ClockApplier;
import w3.ClockListAdapter;
import w3.TimeUpdater;

import y3.AnalogItemClickListener;
import y3.AnalogPositionClickListener;
import y3.AnalogShowClickListener;
import y3.DigitalShowClickListener;

public class  WatchesAnalogsActivity extends AppCompatActivity {


    /**
     * View references are filled in onCreate and stay null before it runs. They are public, and
     * every listener and helper below is given this activity instance.
     */
    public RelativeLayout batteryShowLayout, dateShowLayout;
    public WatcheAnalogView analogClock, bareDialClock;
    public RelativeLayout analogShowLayout, digitalShowLayout;
    public TextView dateText, batteryText;
    public RelativeLayout batteryLayout;
    public ImageView batteryImage;
    public ListView gridList;
    public WatcheDigitalView digitalClock;

    public PrefsManager prefs;

    public ClockApplier clockApplier;
    /**
     * onDestroy reads this object's context and batteryReceiver, so it must have been assigned in
     * onCreate by then.
     */
    public TimeUpdater timeUpdater;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_stylish_clock);

        // Initialize views
        dateShowLayout = (RelativeLayout) findViewById(R.id.rel_dateshow_ana);
        batteryShowLayout = (RelativeLayout) findViewById(R.id.rel_batteryshow_ana);
        dateText = (TextView) findViewById(R.id.tv_date);
        batteryLayout = (RelativeLayout) findViewById(R.id.rel_battery);
        batteryImage = (ImageView) findViewById(R.id.img_battery_ana);
        gridList = (ListView) findViewById(R.id.lv_gridents_ana);
        digitalClock = (WatcheDigitalView) findViewById(R.id.DigitalClock_ana);
        batteryText = (TextView) findViewById(R.id.txt_battery_ana);
        digitalShowLayout = (RelativeLayout) findViewById(R.id.rel_digit_clockshow);
        analogShowLayout = (RelativeLayout) findViewById(R.id.rel_analogshow);
        bareDialClock = (WatcheAnalogView) findViewById(R.id.iv_justdial);

        prefs = new PrefsManager(this);

        // These static setters run as soon as the screen opens, before anything is applied; the
        // digital screen's apply method sets the analog flag back to false.
        PrefsManager.setClockEnabled(true);
        PrefsManager.setAnalogSelected(true);

        // Initialize clocks
        analogClock = (WatcheAnalogView) findViewById(R.id.clock);
        // Dial, hour and minute drawables come from ClockConstants, while the fourth drawable is
        // always flat_red_scnd.
        analogClock.loadDrawables(ClockConstants.dialRes,
                ClockConstants.hourRes,
                ClockConstants.minuteRes,
                R.drawable.flat_red_scnd);
        analogClock.setVisibility(View.VISIBLE);

        // The same dial goes into all three hand slots as empty_hand. INVISIBLE keeps the view's
        // layout space, unlike GONE.
        bareDialClock.loadDrawables(ClockConstants.dialRes, R.drawable.empty_hand, R.drawable.empty_hand, R.drawable.empty_hand);
        bareDialClock.setVisibility(View.INVISIBLE);

        // Set click listeners
        analogShowLayout.setOnClickListener(new AnalogShowClickListener(this));
        digitalShowLayout.setOnClickListener(new DigitalShowClickListener(this));
        findViewById(R.id.rel_position_ana).setOnClickListener(new AnalogPositionClickListener(this));

        // Setup list adapter
        ClockListAdapter adapter = new ClockListAdapter(this);
        gridList.setAdapter(adapter);
        // The item listener gets the same adapter instance the list displays, so both work on one
        // data set.
        gridList.setOnItemClickListener(new AnalogItemClickListener(this, adapter));

        // Initialize helpers
        clockApplier = new ClockApplier(this, dateShowLayout, batteryShowLayout, dateText, batteryLayout);
        timeUpdater = new TimeUpdater(this, batteryText, prefs, batteryImage);

        // Set current date
        dateText.setText(TimeUpdater.getDateText());

        // Apply texture
        applyTexture(ClockConstants.textures[ClockConstants.textureIndex]);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        timeUpdater.context.unregisterReceiver(timeUpdater.batteryReceiver);
    }

    /**
     * Takes a View in the form used by XML onClick handlers and ignores it; the work is delegated
     * with the fixed mode string "analog".
     */
    public void ApplyClock(View view) {
        clockApplier.apply("analog");
    }



    /**
     * invalidate only schedules a redraw, so the shaders set later in this same call are in place
     * when these views next draw.
     */
    public final void applyTexture(int resourceId) {
        dateText.invalidate();
        batteryText.invalidate();
        batteryImage.invalidate();

        Bitmap texture = BitmapFactory.decodeResource(getResources(), resourceId);
        // CLAMP stretches the bitmap's edge column past its width, and REPEAT tiles it vertically.
        // The single shader is shared by all three paints below.
        BitmapShader shader = new BitmapShader(texture, Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);

        digitalClock.getPaint().setShader(shader);
        dateText.getPaint().setShader(shader);
        batteryText.getPaint().setShader(shader);
    }
}
