/*
 * Main screen that switches the always-on clock service on and off and opens the clock screens.
 * The switch state is kept in CustomizeSharedPreference. On create, the switch is set from the
 * stored flag, and the service is started again when that flag is on. Turning the switch on first
 * runs CheckAllPermissions. The stored flag and the service change only when that check passes;
 * otherwise the switch goes back to off. The photo clock list writes the chosen style and picture
 * into the preferences before it opens the preview.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignLockScreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.AllNumberWatches.NumberClockActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.MyPictureClocks.MainMenuAdapter;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.MyPictureClocks.PhotoPreviewActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.NoteWriting.CheckAllPermissions;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.PictureWatche.ChoosePhotoActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.R;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.RoundClocks.RondClockActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.SerivcesAndRecivers.ForOreoServiceDisplayClocks;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.SerivcesAndRecivers.ShowingWatchService;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.SideBarWatches.SideClockActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.calendarview.CalendarViewActivity;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.emojiclocks.EmojiListActivity;

/**
 * The main screen: the always-on display switch and the entries to the clock screens.
 */
public class MainActivity extends Activity {

    /**
     * Created in onCreate; every listener below reads and writes settings through it.
     */
    CustomizeSharedPreference sharedPreference_obj;
    Switch switch_always_on;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        sharedPreference_obj = new CustomizeSharedPreference(this);

        switch_always_on = (Switch) findViewById(R.id.sw_always_on);
        // The switch is set before its listener is attached, so restoring the stored state does
        // not run the permission check or start the service a second time through
        // onCheckedChanged.
        switch_always_on.setChecked(sharedPreference_obj.getClock_mainservice());
        if (sharedPreference_obj.getClock_mainservice()) {
            // This runs on every create while the flag is on. Starting a service that is already
            // running delivers another start to it rather than a second copy.
            startClockService();
        }
        switch_always_on.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning off clears the flag first and then stops the class that
                // clockServiceIntent picks for this API level, the same class that
                // startClockService started.
                if (!isChecked) {
                    sharedPreference_obj.setClock_mainservice(false);
                    stopService(clockServiceIntent());
                } else if (new CheckAllPermissions().readAllPermissions(MainActivity.this, false)) {
                    sharedPreference_obj.setClock_mainservice(true);
                    startClockService();
                } else {
                    // Setting the switch back to off calls this listener again with isChecked
                    // false, which stores false and stops the service. Stopping a service that is
                    // not running has no effect.
                    switch_always_on.setChecked(false);
                }
            }
        });
        set_photo_clocks();
    }

    /**
     * Photo clocks: row p applies photo clock style p over the picture chosen on the picture
     * screen, then shows it in the preview.
     */
    void set_photo_clocks() {
        ListView lv_photo_clocks = (ListView) findViewById(R.id.lv_photo_clocks);
        lv_photo_clocks.setAdapter(new MainMenuAdapter(this, 8));
        lv_photo_clocks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Nothing is stored and no preview opens until the permissions pass.
                if (new CheckAllPermissions().readAllPermissions(MainActivity.this, false)) {
                    // The row position is stored unchanged as the clock number, so the row order
                    // must match the style numbering used when the clock is drawn.
                    sharedPreference_obj.setClockNumber(position);
                    // The stored image path is copied into the photo path, so the photo clock uses
                    // the picture chosen last.
                    sharedPreference_obj.setphoto_Path(sharedPreference_obj.getImage_Path());
                    // Photo clock is turned on and the side and picture clock modes are turned
                    // off, so after a tap only this one of the three flags is set.
                    sharedPreference_obj.setPhotoClock(true);
                    sharedPreference_obj.setSideClock(false);
                    sharedPreference_obj.setPictureClock(false);
                    startActivity(new Intent(MainActivity.this, PhotoPreviewActivity.class));
                }
            }
        });
    }

    /**
     * From API 26 the clock service must run in the foreground.
     */
    void startClockService() {
        // From API 26 a background app may not start a plain service, so startForegroundService is
        // used there. The started service then has to call startForeground within a few seconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(clockServiceIntent());
        } else {
            startService(clockServiceIntent());
        }
    }

    /**
     * Both startClockService and the switch's off branch build their intent here, so start and
     * stop target the same class for the API level.
     */
    Intent clockServiceIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new Intent(this, ForOreoServiceDisplayClocks.class);
        }
        return new Intent(this, ShowingWatchService.class);
    }

    // Digital, analog and side clock screens
    public void openDigitalClocks(View view) {
        // Each open method starts its screen without finishing this one, so Back returns here.
        startActivity(new Intent(this, NumberClockActivity.class));
    }

    public void openAnalogClocks(View view) {
        startActivity(new Intent(this, RondClockActivity.class));
    }

    public void openSideClock(View view) {
        startActivity(new Intent(this, SideClockActivity.class));
    }

    // Picture, calendar and emoji clock screens
    public void openChoosePhoto(View view) {
        // Unlike the photo clock list, these entries open their screens without a permission
        // check.
        startActivity(new Intent(this, ChoosePhotoActivity.class));
    }

    public void openCalendarView(View view) {
        startActivity(new Intent(this, CalendarViewActivity.class));
    }

    public void openEmojiList(View view) {
        startActivity(new Intent(this, EmojiListActivity.class));
    }
}
