/*
 * Opens the system live-wallpaper picker, preset to the digital or the analog clock wallpaper
 * service by ClockConstants.useDigitalWallpaper and wrapped in a chooser titled "Set As", then
 * closes itself.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.editClocksActivities;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.GladeWallpaperServices.ClocksAnalogServiceForWallpapers;
import com.design.amoled.black.screen.always.ondisplay.screen.amoled.update.GladeWallpaperServices.DigitalClocksServiceWallpapers;

import androidx.appcompat.app.AppCompatActivity;

import constants.ClockConstants;

public class ShowWallpaperServicesActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        ComponentName cn = ClockConstants.useDigitalWallpaper ? new ComponentName(this, DigitalClocksServiceWallpapers.class) : new ComponentName(this, ClocksAnalogServiceForWallpapers.class);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cn);
        startActivityForResult(Intent.createChooser(intent, "Set As"), 555);
        // finish() follows the launch at once, so this activity shows no screen of its own and is
        // not returned to when the picker closes.
        finish();
    }
}
